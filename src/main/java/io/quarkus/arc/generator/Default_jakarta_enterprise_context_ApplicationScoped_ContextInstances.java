/*
 * Keeps up to 18 handles, each in its own volatile field and each reached by a fixed identifier
 * string. computeIfAbsent, getIfPresent and remove map a string to its slot through a switch and
 * throw IllegalArgumentException for any other string. Reads use the volatile field with no lock.
 * Creation and removal go through a per-slot ReentrantLock, which is made on first need and
 * installed by compare-and-set, so a slot that is never written never allocates a lock.
 * getAllPresent takes an unlocked snapshot of all slots, while removeEach empties every slot
 * before passing the removed handles to a consumer.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Fixed fields stand in for a map here, so the accepted identifiers form a closed set of 18. In
 * computeIfAbsent, getIfPresent and remove, case N always pairs with field _N, lock _Nl, updater
 * LAZY_NL_UPDATER and the helpers cN, cNl, rN and lazyNl. Adding a slot means adding every one of
 * those in step.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Handle for slot 0; null means absent. It is volatile so that the unlocked reads in c0,
     * getIfPresent and getAllPresent see a handle fully published by the write in c0l, and see the
     * null written by r0.
     */
    private volatile ContextInstanceHandle _0;

    /**
     * Lock that serializes writes to _0. It starts null and is set exactly once by lazy0l;
     * compareAndSet only succeeds from null, so it is never replaced afterwards.
     */
    private volatile Lock _0l;
    /**
     * Field updater over the volatile field named "_0l". It gives lazy0l an atomic compare-and-set
     * on that field without wrapping it in an AtomicReference. newUpdater resolves the name when
     * the class is initialized, so the string must match the field name exactly.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_0L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_0l");

    /**
     * Slot 1 handle, read without locking and written only while _1l is held.
     */
    private volatile ContextInstanceHandle _1;

    private volatile Lock _1l;
    /**
     * The string "_1l" must name the volatile Lock field above it, or class initialization fails.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_1L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_1l");

    /**
     * Slot 2 handle, with the same publication rules as _0.
     */
    private volatile ContextInstanceHandle _2;

    private volatile Lock _2l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_2L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_2l");

    /**
     * Slot 3 handle; null until c3l stores a supplier result, and null again after r3.
     */
    private volatile ContextInstanceHandle _3;

    private volatile Lock _3l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_3L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_3l");

    private volatile ContextInstanceHandle _4;

    private volatile Lock _4l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_4L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_4l");

    /**
     * Slot 5 handle, guarded for writes by _5l.
     */
    private volatile ContextInstanceHandle _5;

    private volatile Lock _5l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_5L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_5l");

    private volatile ContextInstanceHandle _6;

    private volatile Lock _6l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_6L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_6l");

    private volatile ContextInstanceHandle _7;

    private volatile Lock _7l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_7L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_7l");

    private volatile ContextInstanceHandle _8;

    private volatile Lock _8l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_8L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_8l");

    /**
     * Slot 9 handle; getAllPresent reads it third, not ninth, but order has no effect on the
     * resulting set.
     */
    private volatile ContextInstanceHandle _9;

    private volatile Lock _9l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_9L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_9l");

    private volatile ContextInstanceHandle _10;

    private volatile Lock _10l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_10L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_10l");

    private volatile ContextInstanceHandle _11;

    private volatile Lock _11l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_11L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_11l");

    private volatile ContextInstanceHandle _12;

    private volatile Lock _12l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_12L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_12l");

    private volatile ContextInstanceHandle _13;

    private volatile Lock _13l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_13L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_13l");

    private volatile ContextInstanceHandle _14;

    private volatile Lock _14l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_14L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_14l");

    /**
     * Slot 15 handle, written only in c15l and r15.
     */
    private volatile ContextInstanceHandle _15;

    private volatile Lock _15l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_15L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_15l");

    private volatile ContextInstanceHandle _16;

    private volatile Lock _16l;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_16L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_16l");

    /**
     * Slot 17 handle, the last case in each switch.
     */
    private volatile ContextInstanceHandle _17;

    private volatile Lock _17l;
    /**
     * The last updater, for "_17l"; the same name-matching rule applies to all 18 updaters.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LAZY_17L_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "_17l");

    /**
     * Java's string switch compares by hashCode and then equals, so only an exact match selects a
     * slot; a null identifier throws NullPointerException before any case. The raw Supplier is
     * passed to a method typed Supplier<ContextInstanceHandle> as an unchecked conversion, so a
     * supplier that yields another type fails with ClassCastException when its result is stored.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String identifier, Supplier supplier) {
        switch (identifier) {
            case "HpvJM1bzxm6jmSEN4D4B0aXBZoQ":
                return c0(supplier);
            case "_-32KLMVfJA9kf3MS5ZOHdSV-y8":
                return c1(supplier);
            case "xUAwam6WYNThXKsttzfRrTRKtNw":
                return c2(supplier);
            case "wlNTuh2dkSPt05vdYwF0SaYV8GI":
                return c3(supplier);
            case "337TOb_VrdLYyl4yQCGOg2n2qNY":
                return c4(supplier);
            case "zVVU2AhtMu7TQF7kLlgvFPtMkbo":
                return c5(supplier);
            case "v_7SRpjq2OQAfQxAolpx3aY9qbM":
                return c6(supplier);
            case "j0hpinrovEeMMNPv1bQxlyTN4yg":
                return c7(supplier);
            case "4Ey6lcolJHN_VJpKAim-pFW9x7M":
                return c8(supplier);
            case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                return c9(supplier);
            case "FxcfaCNacaHC0R_83gbh3SCvBuI":
                return c10(supplier);
            case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                return c11(supplier);
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return c12(supplier);
            case "ERPeMd7xSu_bGly3sRCIOwu9nQg":
                return c13(supplier);
            case "1VNIHliQXLcqs-BbcrlRE3tyQxU":
                return c14(supplier);
            case "MSaOwvrBmTtKXSPwoes4Oe75sEw":
                return c15(supplier);
            case "iVP9FUdoRWOL1LTOFLsx8ApT-PY":
                return c16(supplier);
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return c17(supplier);
            // An unknown identifier neither creates a slot nor calls the supplier; it always
            // throws.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Fast path: one volatile read, returning with no lock once the slot is filled. For example,
     * the first call finds null and goes to c0l, and every later call returns _0 directly until r0
     * clears it.
     */
    private ContextInstanceHandle c0(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _0;
        return ret != null ? ret : c0l(supplier);
    }

    /**
     * Slow path using double-checked locking. _0 is re-read under the lock because another thread
     * may have stored a handle between the unlocked read in c0 and the lock being acquired.
     * Without the re-read, the supplier could run twice and the second result would replace the
     * first. Because the lock is a ReentrantLock, a supplier that re-enters this slot on the same
     * thread does not block itself.
     */
    private ContextInstanceHandle c0l(Supplier<ContextInstanceHandle> supplier) {
        Lock l0l = lazy0l();
        l0l.lock();
        try {
            ContextInstanceHandle ret;
            // If the supplier returns null, _0 stays null and the next call runs the supplier
            // again. If it throws, nothing is stored, the exception reaches the caller and finally
            // still releases the lock.
            return (ret = _0) != null ? ret : (_0 = supplier.get());
        } finally {
            // Unlocking in finally keeps a failing supplier from leaving the slot locked forever,
            // which would block every later create or remove for it.
            l0l.unlock();
        }
    }

    /**
     * Same fast path as c0, but on _1; a filled slot never touches _1l.
     */
    private ContextInstanceHandle c1(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _1;
        return ret != null ? ret : c1l(supplier);
    }

    /**
     * Holds _1l across the supplier call, so for slot 1 at most one thread runs a supplier at a
     * time, and waiting threads then take the stored handle.
     */
    private ContextInstanceHandle c1l(Supplier<ContextInstanceHandle> supplier) {
        Lock l1l = lazy1l();
        l1l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _1) != null ? ret : (_1 = supplier.get());
        } finally {
            l1l.unlock();
        }
    }

    /**
     * Lock-free read of slot 2; it falls through to c2l only while _2 is null.
     */
    private ContextInstanceHandle c2(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _2;
        return ret != null ? ret : c2l(supplier);
    }

    /**
     * Re-check of _2 under its lock; a handle stored by a racing thread wins over this caller's
     * supplier.
     */
    private ContextInstanceHandle c2l(Supplier<ContextInstanceHandle> supplier) {
        Lock l2l = lazy2l();
        l2l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _2) != null ? ret : (_2 = supplier.get());
        } finally {
            l2l.unlock();
        }
    }

    /**
     * Fast path for slot 3.
     */
    private ContextInstanceHandle c3(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _3;
        return ret != null ? ret : c3l(supplier);
    }

    /**
     * Locked create for slot 3. Contention here is only with callers of slot 3, since each slot
     * has its own lock.
     */
    private ContextInstanceHandle c3l(Supplier<ContextInstanceHandle> supplier) {
        Lock l3l = lazy3l();
        l3l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _3) != null ? ret : (_3 = supplier.get());
        } finally {
            l3l.unlock();
        }
    }

    /**
     * Fast path for slot 4.
     */
    private ContextInstanceHandle c4(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _4;
        return ret != null ? ret : c4l(supplier);
    }

    /**
     * Slot 4 create; a null supplier result leaves the slot empty for the next attempt.
     */
    private ContextInstanceHandle c4l(Supplier<ContextInstanceHandle> supplier) {
        Lock l4l = lazy4l();
        l4l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _4) != null ? ret : (_4 = supplier.get());
        } finally {
            l4l.unlock();
        }
    }

    /**
     * Fast path for slot 5.
     */
    private ContextInstanceHandle c5(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _5;
        return ret != null ? ret : c5l(supplier);
    }

    /**
     * Slot 5 create under _5l, with the same re-check as c0l.
     */
    private ContextInstanceHandle c5l(Supplier<ContextInstanceHandle> supplier) {
        Lock l5l = lazy5l();
        l5l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _5) != null ? ret : (_5 = supplier.get());
        } finally {
            l5l.unlock();
        }
    }

    /**
     * Fast path for slot 6.
     */
    private ContextInstanceHandle c6(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _6;
        return ret != null ? ret : c6l(supplier);
    }

    /**
     * Slot 6 create; a supplier exception propagates and leaves _6 unchanged.
     */
    private ContextInstanceHandle c6l(Supplier<ContextInstanceHandle> supplier) {
        Lock l6l = lazy6l();
        l6l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _6) != null ? ret : (_6 = supplier.get());
        } finally {
            l6l.unlock();
        }
    }

    /**
     * Fast path for slot 7.
     */
    private ContextInstanceHandle c7(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _7;
        return ret != null ? ret : c7l(supplier);
    }

    /**
     * Slot 7 create under _7l.
     */
    private ContextInstanceHandle c7l(Supplier<ContextInstanceHandle> supplier) {
        Lock l7l = lazy7l();
        l7l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _7) != null ? ret : (_7 = supplier.get());
        } finally {
            l7l.unlock();
        }
    }

    /**
     * Fast path for slot 8.
     */
    private ContextInstanceHandle c8(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _8;
        return ret != null ? ret : c8l(supplier);
    }

    /**
     * Slot 8 create; lazy8l runs before locking, so the first contended call also installs the
     * lock.
     */
    private ContextInstanceHandle c8l(Supplier<ContextInstanceHandle> supplier) {
        Lock l8l = lazy8l();
        l8l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _8) != null ? ret : (_8 = supplier.get());
        } finally {
            l8l.unlock();
        }
    }

    /**
     * Fast path for slot 9.
     */
    private ContextInstanceHandle c9(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _9;
        return ret != null ? ret : c9l(supplier);
    }

    /**
     * Slot 9 create under _9l.
     */
    private ContextInstanceHandle c9l(Supplier<ContextInstanceHandle> supplier) {
        Lock l9l = lazy9l();
        l9l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _9) != null ? ret : (_9 = supplier.get());
        } finally {
            l9l.unlock();
        }
    }

    /**
     * Fast path for slot 10.
     */
    private ContextInstanceHandle c10(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _10;
        return ret != null ? ret : c10l(supplier);
    }

    /**
     * Slot 10 create; two threads racing here both end up with the same handle.
     */
    private ContextInstanceHandle c10l(Supplier<ContextInstanceHandle> supplier) {
        Lock l10l = lazy10l();
        l10l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _10) != null ? ret : (_10 = supplier.get());
        } finally {
            l10l.unlock();
        }
    }

    /**
     * Fast path for slot 11.
     */
    private ContextInstanceHandle c11(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _11;
        return ret != null ? ret : c11l(supplier);
    }

    /**
     * Slot 11 create under _11l.
     */
    private ContextInstanceHandle c11l(Supplier<ContextInstanceHandle> supplier) {
        Lock l11l = lazy11l();
        l11l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _11) != null ? ret : (_11 = supplier.get());
        } finally {
            l11l.unlock();
        }
    }

    /**
     * Fast path for slot 12.
     */
    private ContextInstanceHandle c12(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _12;
        return ret != null ? ret : c12l(supplier);
    }

    /**
     * Slot 12 create under _12l.
     */
    private ContextInstanceHandle c12l(Supplier<ContextInstanceHandle> supplier) {
        Lock l12l = lazy12l();
        l12l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _12) != null ? ret : (_12 = supplier.get());
        } finally {
            l12l.unlock();
        }
    }

    /**
     * Fast path for slot 13.
     */
    private ContextInstanceHandle c13(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _13;
        return ret != null ? ret : c13l(supplier);
    }

    /**
     * Slot 13 create under _13l.
     */
    private ContextInstanceHandle c13l(Supplier<ContextInstanceHandle> supplier) {
        Lock l13l = lazy13l();
        l13l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _13) != null ? ret : (_13 = supplier.get());
        } finally {
            l13l.unlock();
        }
    }

    /**
     * Fast path for slot 14.
     */
    private ContextInstanceHandle c14(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _14;
        return ret != null ? ret : c14l(supplier);
    }

    /**
     * Slot 14 create under _14l.
     */
    private ContextInstanceHandle c14l(Supplier<ContextInstanceHandle> supplier) {
        Lock l14l = lazy14l();
        l14l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _14) != null ? ret : (_14 = supplier.get());
        } finally {
            l14l.unlock();
        }
    }

    /**
     * Fast path for slot 15.
     */
    private ContextInstanceHandle c15(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _15;
        return ret != null ? ret : c15l(supplier);
    }

    /**
     * Slot 15 create under _15l.
     */
    private ContextInstanceHandle c15l(Supplier<ContextInstanceHandle> supplier) {
        Lock l15l = lazy15l();
        l15l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _15) != null ? ret : (_15 = supplier.get());
        } finally {
            l15l.unlock();
        }
    }

    /**
     * Fast path for slot 16.
     */
    private ContextInstanceHandle c16(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _16;
        return ret != null ? ret : c16l(supplier);
    }

    /**
     * Slot 16 create under _16l.
     */
    private ContextInstanceHandle c16l(Supplier<ContextInstanceHandle> supplier) {
        Lock l16l = lazy16l();
        l16l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _16) != null ? ret : (_16 = supplier.get());
        } finally {
            l16l.unlock();
        }
    }

    /**
     * Fast path for slot 17.
     */
    private ContextInstanceHandle c17(Supplier<ContextInstanceHandle> supplier) {
        ContextInstanceHandle ret = _17;
        return ret != null ? ret : c17l(supplier);
    }

    /**
     * Slot 17 create under _17l, the last of the create helpers.
     */
    private ContextInstanceHandle c17l(Supplier<ContextInstanceHandle> supplier) {
        Lock l17l = lazy17l();
        l17l.lock();
        try {
            ContextInstanceHandle ret;
            return (ret = _17) != null ? ret : (_17 = supplier.get());
        } finally {
            l17l.unlock();
        }
    }

    /**
     * Takes no lock and never calls a supplier, so the result can already be stale against a
     * concurrent create or remove. A known identifier with an empty slot returns null, while an
     * unknown identifier throws, so callers can tell "absent" from "not handled here".
     */
    @Override
    public ContextInstanceHandle getIfPresent(String identifier) {
        switch (identifier) {
            case "HpvJM1bzxm6jmSEN4D4B0aXBZoQ":
                return _0;
            case "_-32KLMVfJA9kf3MS5ZOHdSV-y8":
                return _1;
            case "xUAwam6WYNThXKsttzfRrTRKtNw":
                return _2;
            case "wlNTuh2dkSPt05vdYwF0SaYV8GI":
                return _3;
            case "337TOb_VrdLYyl4yQCGOg2n2qNY":
                return _4;
            case "zVVU2AhtMu7TQF7kLlgvFPtMkbo":
                return _5;
            case "v_7SRpjq2OQAfQxAolpx3aY9qbM":
                return _6;
            case "j0hpinrovEeMMNPv1bQxlyTN4yg":
                return _7;
            case "4Ey6lcolJHN_VJpKAim-pFW9x7M":
                return _8;
            case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                return _9;
            case "FxcfaCNacaHC0R_83gbh3SCvBuI":
                return _10;
            case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                return _11;
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return _12;
            case "ERPeMd7xSu_bGly3sRCIOwu9nQg":
                return _13;
            case "1VNIHliQXLcqs-BbcrlRE3tyQxU":
                return _14;
            case "MSaOwvrBmTtKXSPwoes4Oe75sEw":
                return _15;
            case "iVP9FUdoRWOL1LTOFLsx8ApT-PY":
                return _16;
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return _17;
            // The default case matches the other two switches, so every public lookup rejects the
            // same set of strings.
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Returns the handle that was removed, or null if the slot was empty. Unknown identifiers
     * throw before any slot is touched.
     */
    @Override
    public ContextInstanceHandle remove(String identifier) {
        switch (identifier) {
            case "HpvJM1bzxm6jmSEN4D4B0aXBZoQ":
                return r0();
            case "_-32KLMVfJA9kf3MS5ZOHdSV-y8":
                return r1();
            case "xUAwam6WYNThXKsttzfRrTRKtNw":
                return r2();
            case "wlNTuh2dkSPt05vdYwF0SaYV8GI":
                return r3();
            case "337TOb_VrdLYyl4yQCGOg2n2qNY":
                return r4();
            case "zVVU2AhtMu7TQF7kLlgvFPtMkbo":
                return r5();
            case "v_7SRpjq2OQAfQxAolpx3aY9qbM":
                return r6();
            case "j0hpinrovEeMMNPv1bQxlyTN4yg":
                return r7();
            case "4Ey6lcolJHN_VJpKAim-pFW9x7M":
                return r8();
            case "d3OszmtYcfJEgu_EqbsiytgZg5I":
                return r9();
            case "FxcfaCNacaHC0R_83gbh3SCvBuI":
                return r10();
            case "QdZg1cXs34dPRiG8Uz7lyUDudlo":
                return r11();
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return r12();
            case "ERPeMd7xSu_bGly3sRCIOwu9nQg":
                return r13();
            case "1VNIHliQXLcqs-BbcrlRE3tyQxU":
                return r14();
            case "MSaOwvrBmTtKXSPwoes4Oe75sEw":
                return r15();
            case "iVP9FUdoRWOL1LTOFLsx8ApT-PY":
                return r16();
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return r17();
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * The unlocked pre-check skips lock creation and locking when the slot is already empty. Under
     * the lock, _0 is read again because a racing r0 may have cleared it in the meantime. For
     * example, if two removers both see a handle, the first takes it and writes null, and the
     * second re-reads null and returns null, so the handle goes to exactly one caller. The null is
     * written under the lock so it cannot fall between c0l's check and its store.
     */
    private ContextInstanceHandle r0() {
        ContextInstanceHandle ret = _0;
        if (ret != null) {
            Lock l0l = lazy0l();
            l0l.lock();
            try {
                ret = _0;
                _0 = null;
                return ret;
            } finally {
                l0l.unlock();
            }
        }
        // Reached only when the unlocked read saw null; this does not wait for a create that is in
        // progress.
        return null;
    }

    /**
     * Removal for slot 1, with the same two-read pattern as r0.
     */
    private ContextInstanceHandle r1() {
        ContextInstanceHandle ret = _1;
        if (ret != null) {
            Lock l1l = lazy1l();
            l1l.lock();
            try {
                ret = _1;
                _1 = null;
                return ret;
            } finally {
                l1l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 2; it locks only when _2 looked non-null.
     */
    private ContextInstanceHandle r2() {
        ContextInstanceHandle ret = _2;
        if (ret != null) {
            Lock l2l = lazy2l();
            l2l.lock();
            try {
                ret = _2;
                _2 = null;
                return ret;
            } finally {
                l2l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 3.
     */
    private ContextInstanceHandle r3() {
        ContextInstanceHandle ret = _3;
        if (ret != null) {
            Lock l3l = lazy3l();
            l3l.lock();
            try {
                ret = _3;
                _3 = null;
                return ret;
            } finally {
                l3l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 4.
     */
    private ContextInstanceHandle r4() {
        ContextInstanceHandle ret = _4;
        if (ret != null) {
            Lock l4l = lazy4l();
            l4l.lock();
            try {
                ret = _4;
                _4 = null;
                return ret;
            } finally {
                l4l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 5.
     */
    private ContextInstanceHandle r5() {
        ContextInstanceHandle ret = _5;
        if (ret != null) {
            Lock l5l = lazy5l();
            l5l.lock();
            try {
                ret = _5;
                _5 = null;
                return ret;
            } finally {
                l5l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 6.
     */
    private ContextInstanceHandle r6() {
        ContextInstanceHandle ret = _6;
        if (ret != null) {
            Lock l6l = lazy6l();
            l6l.lock();
            try {
                ret = _6;
                _6 = null;
                return ret;
            } finally {
                l6l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 7.
     */
    private ContextInstanceHandle r7() {
        ContextInstanceHandle ret = _7;
        if (ret != null) {
            Lock l7l = lazy7l();
            l7l.lock();
            try {
                ret = _7;
                _7 = null;
                return ret;
            } finally {
                l7l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 8.
     */
    private ContextInstanceHandle r8() {
        ContextInstanceHandle ret = _8;
        if (ret != null) {
            Lock l8l = lazy8l();
            l8l.lock();
            try {
                ret = _8;
                _8 = null;
                return ret;
            } finally {
                l8l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 9.
     */
    private ContextInstanceHandle r9() {
        ContextInstanceHandle ret = _9;
        if (ret != null) {
            Lock l9l = lazy9l();
            l9l.lock();
            try {
                ret = _9;
                _9 = null;
                return ret;
            } finally {
                l9l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 10.
     */
    private ContextInstanceHandle r10() {
        ContextInstanceHandle ret = _10;
        if (ret != null) {
            Lock l10l = lazy10l();
            l10l.lock();
            try {
                ret = _10;
                _10 = null;
                return ret;
            } finally {
                l10l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 11.
     */
    private ContextInstanceHandle r11() {
        ContextInstanceHandle ret = _11;
        if (ret != null) {
            Lock l11l = lazy11l();
            l11l.lock();
            try {
                ret = _11;
                _11 = null;
                return ret;
            } finally {
                l11l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 12.
     */
    private ContextInstanceHandle r12() {
        ContextInstanceHandle ret = _12;
        if (ret != null) {
            Lock l12l = lazy12l();
            l12l.lock();
            try {
                ret = _12;
                _12 = null;
                return ret;
            } finally {
                l12l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 13.
     */
    private ContextInstanceHandle r13() {
        ContextInstanceHandle ret = _13;
        if (ret != null) {
            Lock l13l = lazy13l();
            l13l.lock();
            try {
                ret = _13;
                _13 = null;
                return ret;
            } finally {
                l13l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 14.
     */
    private ContextInstanceHandle r14() {
        ContextInstanceHandle ret = _14;
        if (ret != null) {
            Lock l14l = lazy14l();
            l14l.lock();
            try {
                ret = _14;
                _14 = null;
                return ret;
            } finally {
                l14l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 15.
     */
    private ContextInstanceHandle r15() {
        ContextInstanceHandle ret = _15;
        if (ret != null) {
            Lock l15l = lazy15l();
            l15l.lock();
            try {
                ret = _15;
                _15 = null;
                return ret;
            } finally {
                l15l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 16.
     */
    private ContextInstanceHandle r16() {
        ContextInstanceHandle ret = _16;
        if (ret != null) {
            Lock l16l = lazy16l();
            l16l.lock();
            try {
                ret = _16;
                _16 = null;
                return ret;
            } finally {
                l16l.unlock();
            }
        }
        return null;
    }

    /**
     * Removal for slot 17, the last step of removeEach.
     */
    private ContextInstanceHandle r17() {
        ContextInstanceHandle ret = _17;
        if (ret != null) {
            Lock l17l = lazy17l();
            l17l.lock();
            try {
                ret = _17;
                _17 = null;
                return ret;
            } finally {
                l17l.unlock();
            }
        }
        return null;
    }

    /**
     * Reads each field exactly once into a local before building the set, so a slot that changes
     * during the method is tested and added by the same value. The reads are not atomic across
     * slots, however: a concurrent create or remove may or may not be reflected. The read order
     * differs from index order, which has no effect on a HashSet.
     */
    @Override
    public Set getAllPresent() {
        ContextInstanceHandle instance0 = _14;
        ContextInstanceHandle instance1 = _16;
        ContextInstanceHandle instance2 = _9;
        ContextInstanceHandle instance3 = _7;
        ContextInstanceHandle instance4 = _8;
        ContextInstanceHandle instance5 = _13;
        ContextInstanceHandle instance6 = _0;
        ContextInstanceHandle instance7 = _12;
        ContextInstanceHandle instance8 = _2;
        ContextInstanceHandle instance9 = _3;
        ContextInstanceHandle instance10 = _4;
        ContextInstanceHandle instance11 = _10;
        ContextInstanceHandle instance12 = _5;
        ContextInstanceHandle instance13 = _11;
        ContextInstanceHandle instance14 = _15;
        ContextInstanceHandle instance15 = _1;
        ContextInstanceHandle instance16 = _6;
        ContextInstanceHandle instance17 = _17;
        // A fresh set on every call, owned by the caller; changing it does not touch the fields.
        // When all slots are empty it is returned empty, not null.
        Set<ContextInstanceHandle> ret = new HashSet<>();
        // Empty slots are skipped, so the set never holds null. If two slots held handles that
        // equals treats as the same, only one entry would remain.
        if (instance0 != null) {
            ret.add(instance0);
        }
        if (instance1 != null) {
            ret.add(instance1);
        }
        if (instance2 != null) {
            ret.add(instance2);
        }
        if (instance3 != null) {
            ret.add(instance3);
        }
        if (instance4 != null) {
            ret.add(instance4);
        }
        if (instance5 != null) {
            ret.add(instance5);
        }
        if (instance6 != null) {
            ret.add(instance6);
        }
        if (instance7 != null) {
            ret.add(instance7);
        }
        if (instance8 != null) {
            ret.add(instance8);
        }
        if (instance9 != null) {
            ret.add(instance9);
        }
        if (instance10 != null) {
            ret.add(instance10);
        }
        if (instance11 != null) {
            ret.add(instance11);
        }
        if (instance12 != null) {
            ret.add(instance12);
        }
        if (instance13 != null) {
            ret.add(instance13);
        }
        if (instance14 != null) {
            ret.add(instance14);
        }
        if (instance15 != null) {
            ret.add(instance15);
        }
        if (instance16 != null) {
            ret.add(instance16);
        }
        if (instance17 != null) {
            ret.add(instance17);
        }
        return ret;
    }

    /**
     * First clears all 18 slots in index order, each under its own lock via rN, and only then
     * calls the consumer. The consumer therefore runs with no lock held and finds those slots
     * already empty. A handle created in slot 0 after r0 but before r17 stays in place, because it
     * is not read again.
     */
    @Override
    public void removeEach(Consumer consumer) {
        ContextInstanceHandle instance0 = r0();
        ContextInstanceHandle instance1 = r1();
        ContextInstanceHandle instance2 = r2();
        ContextInstanceHandle instance3 = r3();
        ContextInstanceHandle instance4 = r4();
        ContextInstanceHandle instance5 = r5();
        ContextInstanceHandle instance6 = r6();
        ContextInstanceHandle instance7 = r7();
        ContextInstanceHandle instance8 = r8();
        ContextInstanceHandle instance9 = r9();
        ContextInstanceHandle instance10 = r10();
        ContextInstanceHandle instance11 = r11();
        ContextInstanceHandle instance12 = r12();
        ContextInstanceHandle instance13 = r13();
        ContextInstanceHandle instance14 = r14();
        ContextInstanceHandle instance15 = r15();
        ContextInstanceHandle instance16 = r16();
        ContextInstanceHandle instance17 = r17();
        // With a null consumer the handles are still removed and simply dropped. If the consumer
        // throws, the later handles are not passed to it but have already been removed from the
        // fields.
        if (consumer != null) {
            if (instance0 != null) {
                consumer.accept(instance0);
            }
            if (instance1 != null) {
                consumer.accept(instance1);
            }
            if (instance2 != null) {
                consumer.accept(instance2);
            }
            if (instance3 != null) {
                consumer.accept(instance3);
            }
            if (instance4 != null) {
                consumer.accept(instance4);
            }
            if (instance5 != null) {
                consumer.accept(instance5);
            }
            if (instance6 != null) {
                consumer.accept(instance6);
            }
            if (instance7 != null) {
                consumer.accept(instance7);
            }
            if (instance8 != null) {
                consumer.accept(instance8);
            }
            if (instance9 != null) {
                consumer.accept(instance9);
            }
            if (instance10 != null) {
                consumer.accept(instance10);
            }
            if (instance11 != null) {
                consumer.accept(instance11);
            }
            if (instance12 != null) {
                consumer.accept(instance12);
            }
            if (instance13 != null) {
                consumer.accept(instance13);
            }
            if (instance14 != null) {
                consumer.accept(instance14);
            }
            if (instance15 != null) {
                consumer.accept(instance15);
            }
            if (instance16 != null) {
                consumer.accept(instance16);
            }
            if (instance17 != null) {
                consumer.accept(instance17);
            }
        }
    }

    /**
     * Lock-free, one-time creation of slot 0's lock. It reads the field, and if null it builds a
     * candidate lock and tries to swap it in from null. For example, if threads A and B both see
     * null and both allocate, A's compareAndSet succeeds and B's fails, so B reads A's lock and
     * both serialize on it. Without this, the two threads could each lock their own object and
     * both run the supplier.
     */
    private Lock lazy0l() {
        Lock _0l = this._0l;
        if (_0l == null) {
            _0l = new ReentrantLock();
            if (!LAZY_0L_UPDATER.compareAndSet(this, null, _0l)) {
                // After a failed swap the field cannot be null, since it only ever moves from null
                // once; the candidate lock is discarded.
                _0l = this._0l;
            }
        }
        return _0l;
    }

    /**
     * Installs _1l at most once; every caller that loses the race adopts the winner's lock.
     */
    private Lock lazy1l() {
        Lock _1l = this._1l;
        if (_1l == null) {
            _1l = new ReentrantLock();
            if (!LAZY_1L_UPDATER.compareAndSet(this, null, _1l)) {
                _1l = this._1l;
            }
        }
        return _1l;
    }

    /**
     * Lazy lock for slot 2, with the same compare-and-set rule.
     */
    private Lock lazy2l() {
        Lock _2l = this._2l;
        if (_2l == null) {
            _2l = new ReentrantLock();
            if (!LAZY_2L_UPDATER.compareAndSet(this, null, _2l)) {
                _2l = this._2l;
            }
        }
        return _2l;
    }

    /**
     * Lazy lock for slot 3.
     */
    private Lock lazy3l() {
        Lock _3l = this._3l;
        if (_3l == null) {
            _3l = new ReentrantLock();
            if (!LAZY_3L_UPDATER.compareAndSet(this, null, _3l)) {
                _3l = this._3l;
            }
        }
        return _3l;
    }

    /**
     * Lazy lock for slot 4.
     */
    private Lock lazy4l() {
        Lock _4l = this._4l;
        if (_4l == null) {
            _4l = new ReentrantLock();
            if (!LAZY_4L_UPDATER.compareAndSet(this, null, _4l)) {
                _4l = this._4l;
            }
        }
        return _4l;
    }

    /**
     * Lazy lock for slot 5.
     */
    private Lock lazy5l() {
        Lock _5l = this._5l;
        if (_5l == null) {
            _5l = new ReentrantLock();
            if (!LAZY_5L_UPDATER.compareAndSet(this, null, _5l)) {
                _5l = this._5l;
            }
        }
        return _5l;
    }

    /**
     * Lazy lock for slot 6.
     */
    private Lock lazy6l() {
        Lock _6l = this._6l;
        if (_6l == null) {
            _6l = new ReentrantLock();
            if (!LAZY_6L_UPDATER.compareAndSet(this, null, _6l)) {
                _6l = this._6l;
            }
        }
        return _6l;
    }

    /**
     * Lazy lock for slot 7.
     */
    private Lock lazy7l() {
        Lock _7l = this._7l;
        if (_7l == null) {
            _7l = new ReentrantLock();
            if (!LAZY_7L_UPDATER.compareAndSet(this, null, _7l)) {
                _7l = this._7l;
            }
        }
        return _7l;
    }

    /**
     * Lazy lock for slot 8.
     */
    private Lock lazy8l() {
        Lock _8l = this._8l;
        if (_8l == null) {
            _8l = new ReentrantLock();
            if (!LAZY_8L_UPDATER.compareAndSet(this, null, _8l)) {
                _8l = this._8l;
            }
        }
        return _8l;
    }

    /**
     * Lazy lock for slot 9.
     */
    private Lock lazy9l() {
        Lock _9l = this._9l;
        if (_9l == null) {
            _9l = new ReentrantLock();
            if (!LAZY_9L_UPDATER.compareAndSet(this, null, _9l)) {
                _9l = this._9l;
            }
        }
        return _9l;
    }

    /**
     * Lazy lock for slot 10; the local variable shadows the field, so this._10l is how the field
     * itself is read.
     */
    private Lock lazy10l() {
        Lock _10l = this._10l;
        if (_10l == null) {
            _10l = new ReentrantLock();
            if (!LAZY_10L_UPDATER.compareAndSet(this, null, _10l)) {
                _10l = this._10l;
            }
        }
        return _10l;
    }

    /**
     * Lazy lock for slot 11.
     */
    private Lock lazy11l() {
        Lock _11l = this._11l;
        if (_11l == null) {
            _11l = new ReentrantLock();
            if (!LAZY_11L_UPDATER.compareAndSet(this, null, _11l)) {
                _11l = this._11l;
            }
        }
        return _11l;
    }

    /**
     * Lazy lock for slot 12.
     */
    private Lock lazy12l() {
        Lock _12l = this._12l;
        if (_12l == null) {
            _12l = new ReentrantLock();
            if (!LAZY_12L_UPDATER.compareAndSet(this, null, _12l)) {
                _12l = this._12l;
            }
        }
        return _12l;
    }

    /**
     * Lazy lock for slot 13.
     */
    private Lock lazy13l() {
        Lock _13l = this._13l;
        if (_13l == null) {
            _13l = new ReentrantLock();
            if (!LAZY_13L_UPDATER.compareAndSet(this, null, _13l)) {
                _13l = this._13l;
            }
        }
        return _13l;
    }

    /**
     * Lazy lock for slot 14.
     */
    private Lock lazy14l() {
        Lock _14l = this._14l;
        if (_14l == null) {
            _14l = new ReentrantLock();
            if (!LAZY_14L_UPDATER.compareAndSet(this, null, _14l)) {
                _14l = this._14l;
            }
        }
        return _14l;
    }

    /**
     * Lazy lock for slot 15.
     */
    private Lock lazy15l() {
        Lock _15l = this._15l;
        if (_15l == null) {
            _15l = new ReentrantLock();
            if (!LAZY_15L_UPDATER.compareAndSet(this, null, _15l)) {
                _15l = this._15l;
            }
        }
        return _15l;
    }

    /**
     * Lazy lock for slot 16.
     */
    private Lock lazy16l() {
        Lock _16l = this._16l;
        if (_16l == null) {
            _16l = new ReentrantLock();
            if (!LAZY_16L_UPDATER.compareAndSet(this, null, _16l)) {
                _16l = this._16l;
            }
        }
        return _16l;
    }

    /**
     * Lazy lock for slot 17. Like the others, it is first called only from c17l or r17, so a slot
     * that is never created or removed never allocates a lock.
     */
    private Lock lazy17l() {
        Lock _17l = this._17l;
        if (_17l == null) {
            _17l = new ReentrantLock();
            if (!LAZY_17L_UPDATER.compareAndSet(this, null, _17l)) {
                _17l = this._17l;
            }
        }
        return _17l;
    }
}
