package app.vpn;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Views of one app row, kept as the row's tag. toggle is the row's switch; a tap on the row
 * toggles it too.
 */
public final class RowHolder {
    public View root;
    public TextView label;
    public ImageView icon;
    public Switch toggle;
}
