/*
 * Callback receiving a chosen content item, its container and its position.
 */
package fi.eldelin.fuugo.utils;

import fi.eldelin.ce.AvContent;

public interface AvContentSelectionListener {

    public abstract void onContentSelected(AvContent container, AvContent content, int position);
}
