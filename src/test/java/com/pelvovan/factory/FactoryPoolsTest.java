package com.pelvovan.factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.f.n;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    static final class Item implements Poolable {
        final StateVerifier verifier = StateVerifier.create();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolsCreateOnMissAndHandBackReleasedObjects() {
        n pool = FactoryPools.newSynchronizedPool(1, Item::new);
        Item first = (Item) pool.a();
        first.verifier.throwIfReleased();

        assertTrue(pool.a(first));
        assertThrows(IllegalStateException.class, first.verifier::throwIfReleased);
        assertFalse(pool.a(new Item()));

        assertSame(first, pool.a());
        first.verifier.throwIfReleased();
        assertNotSame(first, pool.a());
    }

    @Test
    public void listPoolClearsReleasedLists() {
        n pool = FactoryPools.newDefaultListPool();
        List list = (List) pool.a();
        list.add("item");
        pool.a(list);

        List again = (List) pool.a();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }
}
