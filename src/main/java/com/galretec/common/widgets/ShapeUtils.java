package com.galretec.common.widgets;

import android.graphics.Path;

/**
 * Builds Path outlines for rectangles whose corners can each be rounded or square. Rounded corners
 * are quadratic curves through the corner point, not circular arcs.
 */
final class ShapeUtils {
    /**
     * 建造圆角矩形
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param rx 圆角的半径（小于0时按0处理）
     * @param ry 同上
     * @param leftTop 左上圆角
     * @param rightTop 右上圆角
     * @param rightBottom 右下圆角
     * @param leftBottom 左下圆角
     */
    static Path roundedRect(float left,
                            float top,
                            float right,
                            float bottom,
                            float rx,
                            float ry,
                            boolean leftTop,
                            boolean rightTop,
                            boolean rightBottom,
                            boolean leftBottom)
    {
        Path path = new Path();
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        // Capping each radius at half its side keeps widthMinusCorners and heightMinusCorners
        // non-negative, so opposite corners can meet but never cross. For example, width 40 with
        // rx 30 gives rx 20 and a top edge of 0.
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - 2 * rx);
        float heightMinusCorners = (height - 2 * ry);

        // The outline starts on the right edge just below the top-right corner and runs
        // counter-clockwise: top, left, bottom, then right. Every step after this uses relative
        // offsets.
        path.moveTo(right, top + ry);
        if (rightTop)
            path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        else{
            // A square corner still moves by ry and then rx, so the straight-edge lengths that
            // follow fit whichever corners are rounded.
            path.rLineTo(0, -ry);
            path.rLineTo(-rx,0);
        }
        path.rLineTo(-widthMinusCorners, 0);
        if (leftTop)
            path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        else{
            path.rLineTo(-rx, 0);
            path.rLineTo(0,ry);
        }
        path.rLineTo(0, heightMinusCorners);

        if (leftBottom)
            path.rQuadTo(0, ry, rx, ry);//bottom-left corner
        else{
            path.rLineTo(0, ry);
            path.rLineTo(rx,0);
        }

        path.rLineTo(widthMinusCorners, 0);
        if (rightBottom)
            path.rQuadTo(rx, 0, rx, -ry); //bottom-right corner
        else{
            path.rLineTo(rx, 0);
            path.rLineTo(0,-ry);
        }

        path.rLineTo(0, -heightMinusCorners);

        // close() joins the last point back to the start point.
        path.close();//Given close, last lineto can be removed.

        return path;
    }


    /**
     * This overload takes a separate radius per corner. Each radius is clamped into the range 0 to
     * min(width, height) / 2.
     */
    static Path roundedRect(float left,
                            float top,
                            float right,
                            float bottom,
                            float leftTopRadius,
                            float rightTopRadius,
                            float rightBottomRadius,
                            float leftBottomRadius)
    {
        Path path = new Path();
        // 设置每个圆角半径<0 则圆角半径=0
        if (leftTopRadius  < 0) leftTopRadius = 0;
        if (rightTopRadius < 0) rightTopRadius = 0;
        if (rightBottomRadius < 0) rightBottomRadius = 0;
        if (leftBottomRadius < 0) leftBottomRadius = 0;

        float width = right - left;
        float height = bottom - top;
        // The shorter side sets the cap for all four corners. For a 100 x 60 rect the cap is 30,
        // so two radii on one side add up to at most 60 and no edge length goes negative.
        float maxRadius=Math.min(width,height)/2;
        if (leftTopRadius > maxRadius) leftTopRadius = maxRadius;
        if (rightTopRadius > maxRadius) rightTopRadius = maxRadius;
        if (rightBottomRadius > maxRadius) rightBottomRadius = maxRadius;
        if (leftBottomRadius > maxRadius) leftBottomRadius = maxRadius;

        // When the rect is square and all four radii equal the cap, the shape is the circle that
        // fills it. A 100 x 60 rect with radius 30 is a pill, drawn by the path below.
        if (width==height && leftTopRadius==rightTopRadius && rightTopRadius==rightBottomRadius && rightBottomRadius==leftBottomRadius&&leftTopRadius==maxRadius){
            path.addCircle(left+maxRadius,top+maxRadius,maxRadius, Path.Direction.CW);
            return path;
        }
        path.moveTo(right, top + rightTopRadius);// 右侧顶部位置
        // 如果右上角半径>0 则使用路径画圆角弧线
        if (rightTopRadius > 0) {
            path.rQuadTo(0, -rightTopRadius, -rightTopRadius, -rightTopRadius);
        }
        //  没有圆分割，正常画线至右上端顶点
        else {
            // With a radius of 0 these two moves have zero length. They only keep the path steps
            // the same as in the rounded case.
            path.rLineTo(0, -rightTopRadius);
            path.rLineTo(-rightTopRadius,0);
        }

        // 画线至弧角开始
        path.rLineTo(-(width - rightTopRadius - leftTopRadius), 0);
        if (leftTopRadius > 0) {
            path.rQuadTo(-leftTopRadius, 0, -leftTopRadius, leftTopRadius);//左上角圆弧
        } else {
            path.rLineTo(-leftTopRadius, 0);
            path.rLineTo(0,leftTopRadius);
        }
        // 左侧拉伸至左下弧线
        path.rLineTo(0, height - leftTopRadius - leftBottomRadius);
        // 如果左下角半径>0 则使用路径画圆角弧线
        if (leftBottomRadius > 0) {
            path.rQuadTo(0, leftBottomRadius, leftBottomRadius, leftBottomRadius);
        }
        //  没有圆分割，正常画线至左下端顶点
        else {
            path.rLineTo(0, leftBottomRadius);
            path.rLineTo(leftBottomRadius,0);
        }
        // 画线至弧角开始
        path.rLineTo(width - leftBottomRadius - rightBottomRadius, 0);
        // 如果右下角半径>0 则使用路径画圆角弧线
        if (rightBottomRadius > 0) {
            path.rQuadTo(rightBottomRadius, 0, rightBottomRadius, -rightBottomRadius);//右下角圆弧
        } else {
            path.rLineTo(rightBottomRadius, 0);
            path.rLineTo(0, -rightBottomRadius);
        }
        path.rLineTo(0, -(height - rightBottomRadius - rightTopRadius));
        path.close();//Given close, last lineto can be removed.

        return path;
    }
}
