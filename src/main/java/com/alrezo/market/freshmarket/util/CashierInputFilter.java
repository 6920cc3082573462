/*
 * Limits an edit field to a money amount. Only digits and one dot are allowed, with no digit after
 * a lone leading zero and at most two decimal places. The value can be no larger than
 * Integer.MAX_VALUE. An empty return drops the typed text, and returning dest's replaced range
 * leaves the field unchanged.
 */
package com.alrezo.market.freshmarket.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银输入格式控制
 */
public class
        CashierInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    Pattern mPattern;
    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * start 字符串开始位置
     * end 字符串的结束位置
     * dest 字符串
     * dstart 光标开始位置
     * dend 光标结束位置
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //获取原有字符串，
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //首位为0时只能输入小数点
        if (destText.equals("0")) {
            if (!sourceText.equals(POINTER)) {
                return "";
            }
        }
        if (destText.contains(POINTER)){
            //验证输入的是否为数字和小数点
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) { //已经存在小数点的情况下，不能输入小数点
                    return "";
                }else{
                    //验证小数点位
                    if ((dend - destText.indexOf(".")) > POINTER_LENGTH) {
                        return dest.subSequence(dstart, dend);
                    }
                }
            }
        }else{
            if (!matcher.matches()) {
                return "";
            }else{
                // Text with more than one dot is no number.
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {
                    return "";
                }
                if (POINTER.equals(sourceText)) {
                    if (TextUtils.isEmpty(destText)&&POINTER.equals(sourceText)){
                        return "";
                    }
                }
            }
        }
        // 验证最大值
        if (Double.parseDouble(destText+sourceText) > MAX_VALUE) {

            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
