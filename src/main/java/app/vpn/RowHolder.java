package app.vpn;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

public final class RowHolder {
    public View root;
    public TextView label;
    public ImageView icon;
    public Switch toggle;
    public Switch checkBox;
}
