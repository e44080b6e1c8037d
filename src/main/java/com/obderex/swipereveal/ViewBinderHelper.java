package com.obderex.swipereveal;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers which rows are open by id, so a recycled SwipeRevealLayout shows the state of the row
 * it is bound to. With openOnlyOne, opening one row closes every other.
 */
public class ViewBinderHelper {

    private final Map<String, Boolean> openStates = new HashMap<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne = false;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        // A recycled layout may still be registered under the id it showed before.
        layouts.values().remove(swipeLayout);
        layouts.put(id, swipeLayout);

        swipeLayout.setOnOpenChangeListener(null);
        if (Boolean.TRUE.equals(openStates.get(id))) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        swipeLayout.setOnOpenChangeListener(open -> {
            openStates.put(id, open);
            if (open && openOnlyOne) {
                closeOthers(id);
            }
        });
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, Boolean> entry : openStates.entrySet()) {
            if (!entry.getKey().equals(id)) {
                entry.setValue(false);
            }
        }
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id)) {
                entry.getValue().close(true);
            }
        }
    }
}
