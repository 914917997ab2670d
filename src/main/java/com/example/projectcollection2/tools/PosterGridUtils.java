/*
 * Builds a poster grid in code. fill clears the target layout and starts a new horizontal row
 * every three beans. It adds one poster per bean using equal-weight cell params, then pads the
 * last row. poster builds one clickable cell with a rounded cover and a one-line title, and a
 * click opens the detail screen through VideoUiUtils with the bean's ordinal. An empty list leaves
 * the grid empty.
 */
package com.example.projectcollection2.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.view.round.RoundImageView;

import java.util.List;

/**
 * Fills a vertical LinearLayout with rows of posters (cover and title), three to a row; each
 * poster opens its detail.
 */
public class PosterGridUtils {
    private static final int COLUMNS = 3;

    public static void fill(Context context, LinearLayout grid, List<EnumVideoBean> beans) {
        grid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < beans.size(); i++) {
            // Indices 0, 3, 6 and so on start rows, so row is already set whenever addView runs
            // below. For example, 7 beans give rows of 3, 3 and 1.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rowLp.topMargin = VideoUiUtils.dp(context, 12);
                grid.addView(row, rowLp);
            }
            row.addView(poster(context, beans.get(i)), cellParams(context, i % COLUMNS));
        }
        // The last row is padded with empty cells so its posters keep the width of the others.
        for (int i = beans.size(); row != null && i % COLUMNS != 0; i++) {
            row.addView(new View(context), cellParams(context, i % COLUMNS));
        }
    }

    private static LinearLayout.LayoutParams cellParams(Context context, int column) {
        // Width 0 with weight 1 splits the row's width evenly among its three cells. Every column
        // after the first gets a 10 dp left gap.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (column > 0) {
            lp.leftMargin = VideoUiUtils.dp(context, 10);
        }
        return lp;
    }

    /**
     * A poster cell: cover above the title, opening the detail on a click.
     */
    public static LinearLayout poster(Context context, EnumVideoBean bean) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        // Passes the enum ordinal, so the detail screen identifies the video by the constant's
        // position in EnumVideoBean.
        cell.setOnClickListener(v -> VideoUiUtils.startDetail(context, bean.ordinal()));

        RoundImageView cover = new RoundImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cover.setCornerRadius(VideoUiUtils.dp(context, 8));
        cover.setImageResource(bean.getRes());
        // The cover takes the full cell width at a fixed height of 140 dp, and CENTER_CROP fills
        // that box by cropping the overflow.
        cell.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, VideoUiUtils.dp(context, 140)));

        TextView title = new TextView(context);
        title.setText(bean.getTitle());
        title.setTextColor(0xFF333333);
        title.setTextSize(14);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.topMargin = VideoUiUtils.dp(context, 6);
        cell.addView(title, titleLp);
        return cell;
    }
}
