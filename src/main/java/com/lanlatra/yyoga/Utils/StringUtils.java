package com.lanlatra.yyoga.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;

public class StringUtils {
    private final static String ENCODE = "UTF-8";

    /**
     * 格式化价格，没有小数，每3位，就加一个逗号。
     *
     * @param price
     * @return
     */
    public static String getString(String price) {

        // The pattern has no fraction part, so decimals are rounded away with DecimalFormat's
        // default HALF_EVEN, and "1234567.6" becomes "1,234,568"; a non-numeric price throws
        // NumberFormatException.
        DecimalFormat format = new DecimalFormat("###,###,###");
        return format.format(Double.parseDouble(price));
    }

    /**
     * 不以http://或https://开头时加上http://
     *
     * @return
     */
    public static String getUrl(String text) {
        if (text.startsWith("http://") || text.startsWith("https://")) {
            return text;
        } else {
            return "http://" + text;
        }
    }


    /**
     * 按UTF-8对URL编码的字符串解码
     *
     * @param str 要解码的字符串
     * @return 解码后的字符串
     */
    public static String getURLDecoderString(String str) {
        // Both the null case and an encoding failure give an empty string, never null.
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字符串转码为UTF-8的
     *
     * @param str 要转码的字符串
     * @return 转码后的字符串
     */
    public static String getURLEncoderString(String str) {
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            // URLEncoder encodes a space as "+" rather than "%20".
            result = URLEncoder.encode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
