/*
 * Bundles the short-code key families used when Baidu statistics are on; StatTracker builds an
 * instance in its static block.
 */
package com.obtatec.quarivan.stats;

final class DefaultKeySet implements KeySet {
    private ActionKeys actionKeys;
    private LifeIndexKeys lifeIndexKeys;
    private ShareKeys shareKeys;

    /**
     * All three are built here and never reassigned, so the getters always return the same
     * objects.
     */
    public DefaultKeySet() {
        actionKeys = new ActionKeysDefault();
        lifeIndexKeys = new LifeIndexKeysDefault();
        shareKeys = new ShareKeysDefault();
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
