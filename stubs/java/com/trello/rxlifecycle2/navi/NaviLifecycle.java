// Stand-in for rxlifecycle-navi (not served): lifecycle providers fed by navi 2.0 events.
package com.trello.rxlifecycle2.navi;

import com.trello.navi2.Event;
import com.trello.navi2.NaviComponent;
import com.trello.navi2.rx.RxNavi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public final class NaviLifecycle {

    private NaviLifecycle() {
    }

    public static LifecycleProvider<ActivityEvent> createActivityLifecycleProvider(NaviComponent activity) {
        return new Provider<ActivityEvent>(activity, ActivityEvent.class) {
            @Override
            public <T> LifecycleTransformer<T> bindToLifecycle() {
                return RxLifecycleAndroid.bindActivity(subject);
            }
        };
    }

    public static LifecycleProvider<FragmentEvent> createFragmentLifecycleProvider(NaviComponent fragment) {
        return new Provider<FragmentEvent>(fragment, FragmentEvent.class) {
            @Override
            public <T> LifecycleTransformer<T> bindToLifecycle() {
                return RxLifecycleAndroid.bindFragment(subject);
            }
        };
    }

    /** Replays the last lifecycle event; navi event types map to the enum constant of the same name. */
    private abstract static class Provider<E extends Enum<E>> implements LifecycleProvider<E> {
        final BehaviorSubject<E> subject = BehaviorSubject.create();

        /**
         * Accepts any component without checking which events it handles, unlike rxlifecycle-navi,
         * which throws IllegalArgumentException when the component does not handle every event the
         * provider needs.
         */
        Provider(NaviComponent component, final Class<E> events) {
            RxNavi.observe(component, Event.ALL).subscribe(new Consumer<Event.Type>() {
                @Override
                public void accept(Event.Type type) {
                    for (E e : events.getEnumConstants()) {
                        if (e.name().equals(type.name())) {
                            subject.onNext(e);
                        }
                    }
                }
            });
        }

        @Override
        public Observable<E> lifecycle() {
            return subject.hide();
        }

        @Override
        public <T> LifecycleTransformer<T> bindUntilEvent(E event) {
            return RxLifecycle.bindUntilEvent(subject, event);
        }
    }
}
