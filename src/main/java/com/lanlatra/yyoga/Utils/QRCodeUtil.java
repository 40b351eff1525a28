/*
 * Renders a string as a QR code bitmap with ZXing and can paint a logo in its centre. The short
 * overload fills in a square size, UTF-8, level "H", margin "1" and black-on-white colours, then
 * calls the full method. The full method turns the BitMatrix into an ARGB pixel array and, when a
 * logo is given, passes the bitmap to addStorkLogo, which draws the code, then a rounded border,
 * then the scaled logo on top.
 */
package com.lanlatra.yyoga.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * One size is used for both width and height, so the result is square; logoColor becomes the
     * border colour around the logo, and a null logo gives a plain code.
     */
    public static Bitmap createQRCodeBitmap(String content, int widthAndHeightPix
            , Bitmap logoBitmap, int logoColor){
        return createQRCodeBitmap(content, logoBitmap, widthAndHeightPix, widthAndHeightPix
                ,"UTF-8","H","1", Color.BLACK,Color.WHITE,logoColor);
    }



    /**
     * @param content 字符串内容
     * @param logoBitmap logo 小图片
     * @param widthPix 图片的宽度
     * @param heightPix	图片的高度
     * @param characterSet 字符集/字符转码格式 （支持格式:{@link com.google.zxing.EncodeHintType#CHARACTER_SET}）
     * @param errorCorrectionLevel 容错级别 （支持格式：{@link com.google.zxing.EncodeHintType#ERROR_CORRECTION}）
     * @param margin 空白边距 （可修改 也可不指定，使用默认的 0）（支持格式：{@link com.google.zxing.EncodeHintType#MARGIN}）
     * @param colorBlack 黑色色块的自定义颜色值
     * @param colorWhite 白色色块的自定义颜色值
     * @param logoColor logo 外边框填充颜色
     * @return <br>Title: createQRCodeBitmap<br>
     */
    public static Bitmap createQRCodeBitmap(String content, Bitmap logoBitmap, int widthPix, int heightPix
            , String characterSet, String errorCorrectionLevel, String margin
            , int colorBlack, int colorWhite, int logoColor) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            // Only negative sizes are rejected here; a size of zero passes this check.
            return null;
        }

        // Only WriterException from encoding is caught and turned into a null return; exceptions
        // from the later steps still propagate.
        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // Each hint is set only when its string is non-empty; otherwise ZXing keeps its
                // own default for that setting.
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }

            // 容错级别设置
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }

            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row, so (x, y) maps to y * widthPix + x; with widthPix 200,
            // the module at x 3, y 2 lands at index 403.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        // 黑色色块像素设置
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        // 白色色块像素设置
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (logoBitmap == null) {
                return bitmap;
            } else {
                // The logo is always drawn at 120 by 120 pixels with corner radius 8 and a 2-pixel
                // border, whatever the size of the code.
                return addStorkLogo(bitmap, logoBitmap, 120, 120,8f,8f,2,logoColor);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     *
     * @param src      二维码bitmap
     * @param logo     logo
     * @param logoWidth  渲染logo宽度
     * @param logoHeight 渲染logo高
     * @param rx 圆角大小
     * @param ry 圆角大小
     * @param padding logo和边框距离
     * @param strokeColor logo外边框填充颜色
     * @return 二维码
     */
    private static Bitmap addStorkLogo(Bitmap src, Bitmap logo
            , int logoWidth, int logoHeight, float rx, float ry,int padding,int strokeColor) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth2 = logo.getWidth();
        int logoHeight2 = logo.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth2 == 0 || logoHeight2 == 0) {
            return src;
        }

        //将logo缩放到指定的渲染大小
        Matrix matrix = new Matrix();
        // A 60 by 40 logo gets factors 2 and 3 to reach 120 by 120; Float.valueOf keeps the
        // division from being integer division.
        float scaleWidth = logoWidth / Float.valueOf(logoWidth2);
        float scaleHeight = logoHeight / Float.valueOf(logoHeight2);
        matrix.postScale(scaleWidth, scaleHeight);
        // 计算视图中央的X和Y
        float translateX = (srcWidth >> 1) - (logoWidth >> 1);
        // Shifts halve with rounding down; for a 400-pixel code and a 120-pixel logo both offsets
        // are 200 - 60 = 140.
        float translateY = (srcHeight >> 1) - (logoHeight >> 1);

        // Scaling is applied before translation, so the shader samples the logo already resized
        // and then moved to the centre, lining it up with rectF2.
        matrix.postTranslate(translateX, translateY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(logo,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        //创建一个画布
        Bitmap canvasBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(canvasBitmap);
            //二维码画到画布上
            canvas.drawBitmap(src,0,0,null);
            // logo 外边框（宽度为 padding）
            paint.setColor(strokeColor == 0 ? Color.WHITE : strokeColor);
            // The border extends padding pixels past the logo on each side, so with the numbers
            // above it runs from 138 to 262; a strokeColor of 0 was replaced by white just before.
            RectF rectF = new RectF(translateX - padding, translateY - padding
                    , (srcWidth >> 1) + (logoWidth >> 1) + padding
                    , (srcHeight >> 1) + (logoHeight >> 1) + padding);
            canvas.drawRoundRect(rectF,rx,ry,paint);
            // logo
            paint.setShader(shader);
            // The logo is drawn after the border, so it covers the border's inner part and leaves
            // a ring padding pixels wide.
            RectF rectF2 = new RectF(translateX, translateY,
                    (srcWidth >> 1) + (logoWidth >> 1)
                    , (srcHeight >> 1) + (logoHeight >> 1));
            canvas.drawRoundRect(rectF2,rx,ry,paint);
        } catch (Exception e) {
            e.getStackTrace();
            // Any drawing failure makes the method return null instead of a partial image.
            canvasBitmap = null;
        }

        return canvasBitmap;
    }
}
