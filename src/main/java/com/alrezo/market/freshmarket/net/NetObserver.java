package com.alrezo.market.freshmarket.net;

import com.alrezo.market.freshmarket.bean.BaseResultBean;
import com.alrezo.market.freshmarket.bean.DeleteShopCarBean;
import com.alrezo.market.freshmarket.util.Contants;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Judges a reply by its code: 200 goes to onSuccess, any other code to onFail with the server's
 * msg. Network and parse errors go to onFail with a readable text. Completion calls neither.
 */
public abstract class NetObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        String code = Contants.NET_SUCCESS;
        String msg = null;
        if (t instanceof BaseResultBean) {
            code = String.valueOf(((BaseResultBean) t).getCode());
            msg = ((BaseResultBean) t).getMsg();
        } else if (t instanceof DeleteShopCarBean) {
            code = String.valueOf(((DeleteShopCarBean) t).getCode());
            msg = ((DeleteShopCarBean) t).getMsg();
        }
        if (Contants.NET_SUCCESS.equals(code)) {
            onSuccess(t);
        } else {
            onFail(msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFail("服务器异常(" + ((HttpException) e).code() + ")");
        } else if (e instanceof IOException) {
            onFail("网络连接失败，请检查网络");
        } else {
            onFail("数据解析失败");
        }
    }

    @Override
    public void onComplete() {
    }
}
