/*
 * Compares dotted numeric version strings part by part to tell whether the new version is higher.
 */
package com.lanlatra.yyoga.Utils;

public class VersionUtils {
    /**
     * 版本判断
     *
     * @param oldText 当前的版本
     * @param newText 新的版本
     * @return 新的版本更高时返回true
     */
    public static boolean validateVersion(String oldText, String newText) {

        String subVersion = newText;
        // If v or V appears anywhere, the first character is dropped, so "v1.10" becomes "1.10";
        // oldText is never stripped.
        if (newText.contains("v") || newText.contains("V")) {
            subVersion = newText.substring(1, newText.length());
        }
        String[] old = oldText.split("\\.");
        String[] news = subVersion.split("\\.");
        int[] oldS = new int[old.length];
        int[] newS = new int[news.length];
        // Each part must be a plain integer, otherwise parseInt throws NumberFormatException.
        for (int i = 0; i < old.length; i++) {
            oldS[i] = Integer.parseInt(old[i]);
        }

        for (int i = 0; i < news.length; i++) {
            newS[i] = Integer.parseInt(news[i]);
        }
        // The longer array goes first, so each of its parts is compared and missing parts count as
        // zero; old "1.2" against new "1.2.1" gives 1 at the third part and true, while "1.2.0"
        // against "1.2" gives 0 and false.
        if (old.length < news.length) {
            //新的版本大一些，就返回true
            return validata(newS, oldS) > 0;
        } else {
            //新的版本大一些，就返回true
            return validata(oldS, newS) < 0;
        }
    }

    /**
     * @param oldS 是要对比的数据，按它的长度逐位比较
     * @param newS 是要对比的数据，缺少的位按0计
     * @return 大于0 oldS 大一些，等于0就是一样 小于0，newS 大一些
     */
    public static int validata(int[] oldS, int[] newS) {
        int index = 0;
        for (int i = 0; i < oldS.length; i++) {
            if (i > newS.length - 1) {
                index = 0;
            } else {
                index = newS[i];
            }
            if (index < oldS[i]) {
                return 1;
            } else if (index > oldS[i]) {
                return -1;
            } else {
                if (i == oldS.length - 1) {
                    return 0;
                }
            }
        }
        return 0;
    }
}
