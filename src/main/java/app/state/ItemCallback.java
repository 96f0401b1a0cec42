package app.state;

import f6.v_2;

import java.util.Set;

import k5.i_2;

/**
 * Contract for an item source. Each implementation decides how reset, refresh and the ready and
 * active flags relate.
 */
public interface ItemCallback {
    void setListener(k5.d_2 itemListener);

    Set getKeys();

    void setTitle(String str);

    int getCount();

    boolean isEnabled();

    h5.d_2[] getTracks();

    void reset();

    void bind(v_2 holder);

    String getLabel();

    void apply(i_2 setting, Set set);

    void refresh();

    boolean isReady();

    boolean isActive();
}
