/*
 * Places a DynamicElement tree by first asking an ElementMeasurer to measure the root, then
 * letting layoutNode walk the tree row by row, turning cached sizes into LayoutFrame objects with
 * absolute left, top, width and height. Each frame's geometry is also written back into its
 * element, and child frames are stored in the parent frame's children, one list per row. In-flow
 * children follow a shared cursor spread by the parent's distribution and alignment keys. Children
 * with row count 1 are aligned inside the parent frame and those with row count 2 against the
 * root's measured size, which needs maxBounds set through setMaxBounds first.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.countdown.RenderConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdTemplateInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutFrame;
import com.bytedance.sdk.component.adexpress.dynamic.model.Offset;
import com.ooo.ooOo.O.OO;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局计算引擎。
 *
 * <p>负责从根节点开始逐层计算每个节点的位置和尺寸，分为两个阶段：
 * <ol>
 *   <li><b>元素尺寸计算</b>：通过 {@link ElementMeasurer} 度量每个节点的尺寸。</li>
 *   <li><b>布局分配</b>：将计算后的位置和尺寸写入 {@link LayoutFrame} 树，并写回到 {@link DynamicElement}。</li>
 * </ol>
 *
 * <p>使用流程：
 * <pre>
 * 1. 构造 LayoutEngine。
 * 2. 调用 {@link #layout} 执行布局计算。
 * 3. 通过 {@link #rootFrame} 获取布局树。
 * </pre>
 */
public class LayoutEngine
{
    /** 给定的最大渲染区域尺寸。 */
    private Extent maxBounds;

    /** 布局中的根元素。 */
    private DynamicElement layoutNode;

    /** 元素度量控制器。 */
    public ElementMeasurer controller;

    /** 布局运行后的根帧，保存整棵元素的位置和尺寸。 */
    public LayoutFrame rootFrame;

    /**
     * 构造布局引擎。
     *
     * @param maxWidth         最大宽度
     * @param adtype           广告类型
     * @param maxHeight        最大高度
     * @param newConfig        尺寸配置
     * @param layer            渲染配置
     */
    public LayoutEngine(double maxWidth, int adtype, double maxHeight, String newConfig, RenderConfig layer)
    {
        controller = new ElementMeasurer(maxWidth, adtype, maxHeight, newConfig, layer);
    }

    /**
     * 设置最大边界。
     */
    public void setMaxBounds(Extent extent)
    {
        // Only resolveAbsolute reads these bounds; a zero width or height there falls back to the
        // root's measured size.
        this.maxBounds = extent;
    }

    /**
     * 清除度量缓存。
     */
    public void reset()
    {
        controller.clearCaches();
    }

    /**
     * 执行一次完整的布局计算。
     *
     * <p>该方法先计算根节点尺寸，然后逐层分配子节点的位置和尺寸。
     *
     * @param layoutNode   布局树的根节点；为 null 时沿用上一次的根节点
     * @param x 起始 X 坐标
     * @param y 起始 Y 坐标
     */
    public void layout(DynamicElement layoutNode, float x, float y)
    {

        // Passing null reuses the root from the previous call, so the first call needs a non-null
        // node.
        if(layoutNode != null)
        {
            this.layoutNode = layoutNode;
        }
        DynamicElement root = this.layoutNode;

        // getLeft and getBottom hold the width and height that the setters below write back, so a
        // repeated layout starts from the last computed root size.
        float baseW = root.getLeft();
        float baseH = root.getBottom();
        // The height is bounded by the stored height only when the size mode matches the key;
        // otherwise the large fixed bound 65536 is passed.
        float heightConstraint = TextUtils.equals(root.getStyle().getInfo().getSizeMode(), OO.ooO0O0OO(new byte[]{}, 126)) ? baseH : 65536f;

        // Clearing first keeps sizes from an earlier layout out of the cache that layoutNode
        // reads.
        this.controller.clearCaches();
        this.controller.measure(root, baseW, heightConstraint);
        ElementMeasurer.MeasuredSize rootSize = this.controller.getCachedElement(root);

        LayoutFrame rootFrame = new LayoutFrame();
        rootFrame.left = x;
        rootFrame.top = y;
        rootFrame.width = rootSize != null ? rootSize.width : baseW;
        rootFrame.height = rootSize != null ? rootSize.height : baseH;
        rootFrame.id = ooO0O0OO.ooO0O0OO(new byte[]{}, 47);
        rootFrame.remainingWidth = 1280f;
        rootFrame.element = root;
        // The four setters store left, top, width and height in that order, the same mapping
        // layoutNode uses for every child.
        root.setRight(rootFrame.left);
        rootFrame.element.setWidth(rootFrame.top);
        rootFrame.element.setLeft(rootFrame.width);
        rootFrame.element.setBottom(rootFrame.height);
        this.rootFrame = layoutNode(rootFrame, 0);
        layoutChildren(this.rootFrame);
    }

    /**
     * 递归遍历子节点的布局帧。
     *
     * @param frame 父布局帧
     */
    public void layoutChildren(LayoutFrame frame)
    {

        if(frame == null)
        {
            return;
        }
        frame.element.getStyle().getType();
        // layoutNode stores row i at index i + 1 and leaves index 0 empty, so empty row lists are
        // skipped here.
        List<List<LayoutFrame>> childRows = frame.children;
        if(childRows != null&&childRows.size() > 0)
        {
            for(List<LayoutFrame> childRow : childRows)
            {
                if(childRow != null&&childRow.size() > 0)
                {
                    for(LayoutFrame child : childRow)
                    {
                        layoutChildren(child);
                    }
                }
            }
        }
    }

    /**
     * 为单个节点及其子树计算布局。
     *
     * <p>处理流程：
     * <ol>
     *   <li>清理空子节点行。</li>
     *   <li>获取布局配置并计算内容区域边界。</li>
     *   <li>根据分布方式计算行间偏移。</li>
     *   <li>根据对齐方式计算列间偏移。</li>
     *   <li>对每个子节点创建 {@link LayoutFrame} 并递归布局。</li>
     * </ol>
     *
     * @param rawFrame  当前节点的布局帧
     * @param zIndex    Z 轴索引
     * @return 填充好位置和尺寸的布局帧（返回参数本身）
     */
    public LayoutFrame layoutNode(LayoutFrame rawFrame, float zIndex)
    {

        DynamicElement node = rawFrame.element;
        // A frame without an element, or whose element has no rows left after empty ones are
        // removed, is returned with no children added.
        if(node == null)
        {
            return rawFrame;
        }

        node.removeEmptyChildRows();
        List<List<DynamicElement>> rows = node.getChildRows();
        if(rows == null||rows.size() <= 0)
        {
            return rawFrame;
        }
        AdTemplateInfo widgetConfig = node.getStyle().getInfo();
        float paddingTop = widgetConfig.getLineSpacing();
        float paddingBottom = widgetConfig.getCornerRadius();
        float paddingLeft = widgetConfig.getAngle();
        float paddingRight = widgetConfig.getPadFactor();
        float itemMargin = widgetConfig.getAlpha();
        String alignment = widgetConfig.getUrl();
        String distribution = widgetConfig.getFooter();
        float contentLeft = rawFrame.left + paddingRight;
        float contentTop = rawFrame.top + paddingTop;
        // Example: left 0, width 300, paddingRight 10, paddingBottom 20 and itemMargin 5 give
        // contentLeft 10, contentWidth 270 and availWidth 260.
        float contentWidth = rawFrame.width - paddingRight - paddingBottom;
        float horizontalMargin = itemMargin * 2f;
        float availWidth = contentWidth - horizontalMargin;

        float availHeight = rawFrame.height - paddingTop - paddingLeft - horizontalMargin;
        float vOffset = 0f;
        float vBetween = 0f;

        Offset point = new Offset(contentLeft, contentTop);
        if(rawFrame.children == null)
        {
            rawFrame.children = new ArrayList<>();
        }

        // Rows with no cached group size add nothing to the total.
        float rowsTotalH = 0f;
        for(List<DynamicElement> row : rows)
        {
            ElementMeasurer.MeasuredSize rowSize = this.controller.getCachedGroup(row);
            if(rowSize != null)
            {
                rowsTotalH += rowSize.height;
            }
        }
        // Extra vertical space is handed out only when the rows fit; if they fill or overflow the
        // height, rows start at contentTop with no gaps.
        if(rowsTotalH < availHeight)
        {
            // Example for availHeight 300, rowsTotalH 180 and 3 rows: this key gives vOffset 60,
            // the key in the else branch gives 120, the next key gives 30 before and between rows,
            // and the last gives 60 between rows only, before MathUtil.normalize.
            if(TextUtils.equals(distribution, ooO0O0OO.ooO0O0OO(new byte[]{}, 130)))
            {
                vOffset = (availHeight - rowsTotalH) / 2f;
            }
            else if(!TextUtils.equals(distribution, ooO0O0OO.ooO0O0OO(new byte[]{}, 74)))
            {
                if(TextUtils.equals(distribution, OO.ooO0O0OO(new byte[]{}, 199)))
                {
                    vOffset = (availHeight - rowsTotalH) / ((float)(rows.size() + 1));
                    vOffset = MathUtil.normalize(vOffset);
                    vBetween = vOffset;
                }
                else if(TextUtils.equals(distribution, ooO0O0OO.ooO0O0OO(new byte[]{}, 11)) &&
                        rows.size() > 1)
                {
                    vBetween = (availHeight - rowsTotalH) / ((float)(rows.size() - 1));
                    vBetween = MathUtil.normalize(vBetween);
                }
            }
            else
            {
                vOffset = availHeight - rowsTotalH;
            }
        }




        point.y += vOffset;
        for(int i = 0; i < rows.size(); i++)
        {
            List<DynamicElement> rowChildren = rows.get(i);
            // 第 i 行的结果存放在 children 的 i + 1 处
            if(i + 1 >= rawFrame.children.size())
            {
                int count = i - rawFrame.children.size() + 1 + 1;
                for(int j = 0; j < count; j++)
                {
                    rawFrame.children.add(new ArrayList<>());
                }
            }
            float linearSumWidth = 0f;
            float diff = 0f;
            for(DynamicElement r : rowChildren)
            {
                ElementMeasurer.MeasuredSize rMeasuredSize;

                AdTemplateInfo childConfig = r.getStyle().getInfo();

                String layoutMode1 = childConfig.getDisplayMode();
                int rows_3 = childConfig.getRowCount();
                // This sum skips children whose display mode matches the key and children with row
                // count 1 or 2; the leftover, never below zero, becomes each child frame's
                // remainingWidth.
                if(!TextUtils.equals(layoutMode1, ooO0O0OO.ooO0O0OO(new byte[]{}, 178)) &&
                        rows_3 != 1 && rows_3 != 2)
                {
                    rMeasuredSize = this.controller.getCachedElement(r);
                    if(rMeasuredSize != null)
                    {
                        linearSumWidth += rMeasuredSize.width;
                    }
                }
            }
            diff = Math.max(availWidth - linearSumWidth, 0f);
            float linearSumWidth2 = 0f;
            for(DynamicElement r : rowChildren)
            {
                ElementMeasurer.MeasuredSize rMeasuredSize;
                AdTemplateInfo childConfig = r.getStyle().getInfo();
                int rows_3 = childConfig.getRowCount();
                if(rows_3 != 1 && rows_3 != 2)
                {
                    rMeasuredSize = this.controller.getCachedElement(r);
                    if(rMeasuredSize != null)
                    {
                        linearSumWidth2 += rMeasuredSize.width;
                    }
                }
            }
            float initOffset = 0f;
            float horizontalBetween = 0f;
            float layoutConstraint = availWidth;
            // Example for availWidth 200 and two children summing 140: this key gives initOffset
            // 30, the next gives 60, the third gives 20 before and between children, and the
            // fourth 60 between only, each gap after MathUtil.normalize.
            if(linearSumWidth2 < layoutConstraint)
            {
                if(TextUtils.equals(alignment, OO.ooO0O0OO(new byte[]{}, 24)))
                {
                    initOffset = (layoutConstraint - linearSumWidth2) / 2f;
                }
                else if(TextUtils.equals(alignment, OO.ooO0O0OO(new byte[]{}, 232)))
                {
                    initOffset = layoutConstraint - linearSumWidth2;
                }
                else if(TextUtils.equals(alignment, OO.ooO0O0OO(new byte[]{}, 218)) ||
                        TextUtils.equals(alignment, ooO0O0OO.ooO0O0OO(new byte[]{}, 188)) &&
                                rowChildren.size() > 1)
                {
                    // By operator precedence the third key applies for any child count, while the
                    // fourth needs more than one child; this check tells the two apart.
                    if(TextUtils.equals(alignment, OO.ooO0O0OO(new byte[]{}, 218)))
                    {
                        horizontalBetween = (layoutConstraint - linearSumWidth2) / ((float)(rowChildren.size() + 1));
                        horizontalBetween = MathUtil.normalize(horizontalBetween);
                        initOffset = horizontalBetween;
                    }
                    else
                    {
                        horizontalBetween = (layoutConstraint - linearSumWidth2) / ((float)(rowChildren.size() - 1));
                        horizontalBetween = MathUtil.normalize(horizontalBetween);
                    }
                }
            }




            point.x += initOffset;

            // Only in-flow children count toward the row height, so a tall child with row count 1
            // or 2 does not push the next row down.
            float maxContentHeight = 0f;
            for(DynamicElement child : rowChildren)
            {
                ElementMeasurer.MeasuredSize childMeasuredSize = this.controller.getCachedElement(child);
                float childHeight = childMeasuredSize != null ? childMeasuredSize.height : 0f;
                AdTemplateInfo childConfig = child.getStyle().getInfo();
                maxContentHeight = Math.max(maxContentHeight, (childConfig.getRowCount() != 1 && childConfig.getRowCount() != 2) ?
                        childHeight : 0f);
            }



            Offset oneElPoint;
            for(DynamicElement dynamicElement : rowChildren)
            {

                ElementMeasurer.MeasuredSize measuredSize = this.controller.getCachedElement(dynamicElement);
                AdTemplateInfo styleInfo = dynamicElement.getStyle().getInfo();
                float marginTop = styleInfo.getMaxItems();
                float marginRight = styleInfo.getBottomMargin();
                float marginBottom = styleInfo.getLayer();
                float marginLeft = styleInfo.getSequence();

                float elementWidth = measuredSize == null ? 0f : measuredSize.width;
                float elementHeight = measuredSize == null ? 0f : measuredSize.height;

                // Under a parent whose tag matches the key, children take zIndex i + 1 from their
                // row; the value is only passed on to deeper calls.
                if(TextUtils.equals(node.getTag(), ooO0O0OO.ooO0O0OO(new byte[]{}, 48)))
                {
                    zIndex = i + 1;
                }
                // Row count 1 aligns the child inside the parent frame, row count 2 then overrides
                // the cursor with a position against the root's size, and any other value uses the
                // shared cursor.
                if(styleInfo.getRowCount() == 1)
                {
                    oneElPoint = alignNode(rawFrame, styleInfo, elementWidth - marginRight - marginLeft,
                            elementHeight - marginTop - marginBottom);
                }
                else
                {
                    oneElPoint = point;
                }
                if(styleInfo.getRowCount() == 2)
                {
                    oneElPoint = resolveAbsolute(styleInfo, this.controller.getCachedElement(this.layoutNode), new ElementMeasurer.MeasuredSize(
                            elementWidth - marginRight - marginLeft,
                            elementHeight - marginTop - marginBottom));
                }










                // The parent's subtitle key sets how a shorter child sits in the row: with
                // maxContentHeight 80 and elementHeight 50, one key gives heightOffset 15 and
                // another 30, while the key checked first or any other value keeps 0.
                String layoutMode = widgetConfig.getSubtitle();
                float heightOffset = 0f;
                if(maxContentHeight > elementHeight&&
                        !TextUtils.equals(layoutMode, ooO0O0OO.ooO0O0OO(new byte[]{}, 20)))
                {
                    if(layoutMode.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 221)))
                    {
                        heightOffset = (maxContentHeight - elementHeight) / 2f;
                    }
                    else if(layoutMode.equals(ooO0O0OO.ooO0O0OO(new byte[]{}, 49)))
                    {
                        heightOffset = maxContentHeight - elementHeight;
                    }
                }

                LayoutFrame oneElFrame = new LayoutFrame();
                // Example: measured 100 x 40 with marginLeft 4, marginRight 6, marginTop 2 and
                // marginBottom 3 at cursor (10, 20) gives left 14, top 22 plus heightOffset, width
                // 90 and height 35.
                oneElFrame.left = oneElPoint.x + marginLeft;
                oneElFrame.top = oneElPoint.y + marginTop + heightOffset;
                oneElFrame.width = elementWidth - marginRight - marginLeft;
                oneElFrame.height = elementHeight - marginTop - marginBottom;
                oneElFrame.id = rawFrame.id + OO.ooO0O0OO(new byte[]{}, 196) + dynamicElement.getTag();
                oneElFrame.parent = rawFrame;
                oneElFrame.element = dynamicElement;

                oneElFrame.remainingWidth = diff;
                oneElFrame.rowElements = rowChildren;

                dynamicElement.setRight(oneElFrame.left);
                oneElFrame.element.setWidth(oneElFrame.top);
                oneElFrame.element.setLeft(oneElFrame.width);
                oneElFrame.element.setBottom(oneElFrame.height);
                // The child frame is complete, including its own rows, when it is stored under row
                // index i + 1.
                LayoutFrame newLayout = layoutNode(oneElFrame, zIndex);
                rawFrame.children.get(i + 1).add(newLayout);
                // In-flow children advance the cursor by their full measured width, margins
                // included, plus the alignment gap.
                if(styleInfo.getRowCount() != 1 && styleInfo.getRowCount() != 2)
                {
                    point.x += elementWidth + horizontalBetween;
                }
            }
            // The next row restarts at contentLeft and moves down by the tallest in-flow child
            // plus vBetween; initOffset is recomputed per row.
            point.x = contentLeft;
            point.y += maxContentHeight + vBetween;
        }
        return rawFrame;
    }

    /**
     * 根据对齐方式计算相对父帧定位节点的坐标。
     */
    private Offset alignNode(LayoutFrame parent, AdTemplateInfo config, float desiredWidth, float desiredHeight)
    {

        // The parent's top-left is kept for any axis whose limit flags are both false, and for
        // both axes when the align value matches none of the keys.
        float left = parent.left;
        float top = parent.top;
        float leftMargin = config.getMinWidth();
        float topMargin = config.getPosition();
        float rightMargin = config.getOpacity();
        float bottomMargin = config.getMaxLength();
        boolean leftLimit = config.isShadow();
        boolean rightLimit = config.isEnabled();
        boolean topLimit = config.isClickable();
        boolean bottomLimit = config.isFullscreen();
        String align = config.getFontFamily();
        float width = parent.width;
        float height = parent.height;
        // With this key a set left flag wins over the right flag, and top over bottom. Example:
        // parent left 10, width 200, desiredWidth 50, rightMargin 20 and only rightLimit set give
        // left 140.
        if(TextUtils.equals(align, ooO0O0OO.ooO0O0OO(new byte[]{}, 194)))
        {
            if(leftLimit)
            {
                left = parent.left + leftMargin;
            }
            else if(rightLimit)
            {
                left = parent.left + width - rightMargin - desiredWidth;
            }
            if(topLimit)
            {
                top = parent.top + topMargin;
            }
            else if(bottomLimit)
            {
                top = parent.top + height - bottomMargin - desiredHeight;
            }
        }
        else if(TextUtils.equals(align, OO.ooO0O0OO(new byte[]{}, 208)))
        {
            // This key centers horizontally and uses the top or bottom flag vertically; the next
            // key does the reverse, and the last centers on both axes.
            left = parent.left + (width - desiredWidth) / 2f;
            if(topLimit)
            {
                top = parent.top + topMargin;
            }
            else if(bottomLimit)
            {
                top = parent.top + height - bottomMargin - desiredHeight;
            }
        }
        else if(TextUtils.equals(align, ooO0O0OO.ooO0O0OO(new byte[]{}, 112)))
        {
            top = parent.top + (height - desiredHeight) / 2f;
            if(leftLimit)
            {
                left = parent.left + leftMargin;
            }
            else if(rightLimit)
            {
                left = parent.left + width - rightMargin - desiredWidth;
            }
        }
        else if(TextUtils.equals(align, ooO0O0OO.ooO0O0OO(new byte[]{}, 14)))
        {
            left = parent.left + (width - desiredWidth) / 2f;
            top = parent.top + (height - desiredHeight) / 2f;
        }
        Offset p = new Offset(left, top);
        return p;
    }

    /**
     * 二维尺寸（宽 & 高）。
     */
    public static class Extent
    {
        /** 宽度。 */
        public float width;

        /** 高度。 */
        public float height;

        public float margin;
    }

    /**
     * 计算 position=2 的子元素相对容器的坐标。
     *
     * @param config  子节点布局配置
     * @param parent  根节点度量结果
     * @param selfSize 子节点自身尺寸
     * @return 计算后的坐标
     */
    private Offset resolveAbsolute(AdTemplateInfo config, ElementMeasurer.MeasuredSize parent, ElementMeasurer.MeasuredSize selfSize)
    {

        // Unlike alignNode, the result is not offset by any frame's left or top; it comes from
        // margins and the container size alone.
        float marginLeft = config.getMinWidth();
        float marginTop = config.getPosition();
        float marginRight = config.getOpacity();
        float marginBottom = config.getMaxLength();
        boolean leftLimit = config.isShadow();
        boolean rightLimit = config.isEnabled();
        boolean topLimit = config.isClickable();
        boolean bottomLimit = config.isFullscreen();

        // A set left flag keeps marginLeft as x; otherwise a set right flag measures from the
        // right edge, and with neither flag x is 0.
        if(!leftLimit)
        {
            if(rightLimit)
            {
                // A non-zero maxBounds width caps the root width. Example: root 360, maxBounds
                // 320, marginRight 10 and self width 100 give x 210.
                float containerWidth = maxBounds.width == 0 ? parent.width : Math.min(maxBounds.width, parent.width);
                marginLeft = containerWidth - marginRight - selfSize.width;
            }
            else
            {
                marginLeft = 0;
            }
        }


        if(!topLimit)
        {
            if(bottomLimit)
            {
                // Height takes maxBounds.height whenever it is non-zero, without the minimum
                // applied to width.
                float containerHeight = maxBounds.height == 0 ? parent.height : maxBounds.height;
                marginTop = containerHeight - marginBottom - selfSize.height;
            }
            else
            {
                marginTop = 0;
            }
        }

        return new Offset(marginLeft, marginTop);
    }
}
