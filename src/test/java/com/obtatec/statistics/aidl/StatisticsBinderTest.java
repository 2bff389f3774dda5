package com.obtatec.statistics.aidl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The statistics service interface: a caller's proxy reaches the service's stub through binder
 * transactions, and a local binder is used directly.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsBinderTest {

    private static StatisticsStub service() {
        return new StatisticsStub() {
            private boolean state;

            public boolean getUserImprovementState() {
                return state;
            }

            public boolean setUserImprovementState(boolean state) {
                this.state = state;
                return true;
            }
        };
    }

    @Test
    public void theProxyCarriesBothCallsToTheService() throws Exception {
        StatisticsStub stub = service();
        IStatisticsService remote = new StatisticsProxy(stub);
        assertFalse(remote.getUserImprovementState());
        assertTrue(remote.setUserImprovementState(true));
        assertTrue(remote.getUserImprovementState());
        assertTrue(stub.getUserImprovementState());
        assertSame(stub, StatisticsStub.asInterface(stub));
    }
}
