/*
 * Checks FactoryPools. A synchronized pool creates items from a factory when it is empty and marks
 * them released or in use through their StateVerifier, and the default list pool hands lists back
 * empty.
 */
package com.pelvovan.factory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /**
     * The smallest Poolable: its verifier lets the test see whether the pool counts the item as
     * released.
     */
    static final class Item implements Poolable {
        final StateVerifier verifier = StateVerifier.create();

        @Override
        public StateVerifier getStateVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolsCreateOnMissAndHandBackReleasedObjects() {
        // The pool has capacity 1 and uses Item::new as the factory on a miss.
        Pools.Pool pool = FactoryPools.newSynchronizedPool(1, Item::new);
        Item first = (Item) pool.acquire();
        first.verifier.throwIfReleased();

        assertTrue(pool.release(first));
        assertThrows(IllegalStateException.class, first.verifier::throwIfReleased);
        // The pool already holds first, so with capacity 1 a second release is refused.
        assertFalse(pool.release(new Item()));

        // Acquire hands back the pooled object and marks it in use again, so throwIfReleased
        // passes.
        assertSame(first, pool.acquire());
        first.verifier.throwIfReleased();
        // The pool is empty now, so the factory makes a new Item.
        assertNotSame(first, pool.acquire());
    }

    @Test
    public void listPoolClearsReleasedLists() {
        Pools.Pool pool = FactoryPools.newDefaultListPool();
        List list = (List) pool.acquire();
        list.add("item");
        pool.release(list);

        List again = (List) pool.acquire();
        assertSame(list, again);
        // The list was cleared on release, so it comes back empty.
        assertTrue(again.isEmpty());
    }
}
