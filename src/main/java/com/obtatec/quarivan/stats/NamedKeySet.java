/*
 * Bundles the readable key families used when Baidu statistics are disabled; StatTracker creates
 * one instance in its static block.
 */
package com.obtatec.quarivan.stats;

final class NamedKeySet implements KeySet {
    private ActionKeys actionKeys;
    private LifeIndexKeys lifeIndexKeys;
    private ShareKeys shareKeys;

    /**
     * All three are created eagerly and never reassigned, so each getter returns the same object
     * on every call.
     */
    public NamedKeySet() {
        actionKeys = new ActionKeysNamed();
        lifeIndexKeys = new LifeIndexKeysNamed();
        shareKeys = new ShareKeysNamed();
    }

    @Override
    public ActionKeys getActionKeys() {
        return actionKeys;
    }

    @Override
    public LifeIndexKeys getLifeIndexKeys() {
        return lifeIndexKeys;
    }

    @Override
    public ShareKeys getShareKeys() {
        return shareKeys;
    }
}
