// Stand-in for Compose's composer (ComposerImpl) under its minified name: a headless androidx Composer that keeps remembered slots by group and slot order and records UiNodes.
package y0;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs a body once per composition (shouldExecute is always true), keeps remembered values in
 * groups (a group with another key at the same place starts empty), records layout nodes into
 * {@link UiTree} and holds the provided composition-local values. Use it through {@link Headless}.
 */
public final class p_2 implements Composer {
    /** A group: its key and, in order, its remembered values and child groups. */
    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        Group(int key) { this.key = key; }
    }

    /** inserting: every pass records a fresh node tree, so nodes are always created. */
    public boolean S = true;
    /** The compound key hash (neutral). */
    public long T = 0;

    private Group root = new Group(0);
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<Integer> cursors = new ArrayList<>();
    private Group current;
    private int cursor;
    /** Whether the last slot operation was a read (so an update writes where it read). */
    private boolean justRead;
    private final ArrayList<HashMap<Object, Object>> provided = new ArrayList<>();
    private final ArrayList<Function0<Unit>> sideEffects = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final java.util.Set<RememberObserver> live = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public p_2() { begin(); }

    /** Starts a pass at the root group, keeping the remembered slots of earlier passes. */
    void begin() {
        groups.clear();
        cursors.clear();
        provided.clear();
        provided.add(new HashMap<>());
        sideEffects.clear();
        current = root;
        cursor = 0;
        justRead = false;
    }

    /** Ends a pass: closes open groups and runs the recorded side effects. */
    void finish() {
        while (!groups.isEmpty()) endGroup();
        trim();
        ArrayList<RememberObserver> observers = new ArrayList<>(remembered);
        remembered.clear();
        for (RememberObserver observer : observers) { live.add(observer); observer.onRemembered(); }
        ArrayList<Function0<Unit>> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0<Unit> effect : effects) effect.invoke();
    }

    private void trim() {
        while (current.slots.size() > cursor) forget(current.slots.remove(current.slots.size() - 1));
    }

    /** Replaces the slot at the cursor (or appends), forgetting what it held. */
    private void put(Object value) {
        if (cursor < current.slots.size()) forget(current.slots.set(cursor, value)); else current.slots.add(value);
    }

    /** A value leaves the slots: remember observers (effects) are told, dropped groups forgotten whole. */
    private void forget(Object value) {
        if (value instanceof Group) {
            for (Object slot : ((Group) value).slots) forget(slot);
        } else if (value instanceof RememberObserver) {
            remembered.remove(value);
            if (live.remove(value)) ((RememberObserver) value).onForgotten();
        }
    }

    private void startGroup(int key) {
        justRead = false;
        Object at = cursor < current.slots.size() ? current.slots.get(cursor) : null;
        Group group;
        if (at instanceof Group && ((Group) at).key == key) {
            group = (Group) at;
        } else {
            group = new Group(key);
            put(group);
        }
        groups.add(current);
        cursors.add(cursor + 1);
        current = group;
        cursor = 0;
    }

    private void endGroup() {
        justRead = false;
        if (groups.isEmpty()) return;
        trim();
        current = groups.remove(groups.size() - 1);
        cursor = cursors.remove(cursors.size() - 1);
    }

    // ---- the minified members the files call ----

    /** shouldExecute(changed flags, parameters changed): the body always runs. */
    public boolean O(int flags, boolean changed) { return true; }

    /** rememberedValue. */
    public Object L() { return rememberedValue(); }

    /** updateRememberedValue. */
    public void h0(Object value) { updateRememberedValue(value); }

    /** startReplaceGroup. */
    public void W(int key) { startGroup(key); }

    /** startReplaceableGroup. */
    public void X(int key) { startGroup(key); }

    /** startRestartGroup. */
    public p_2 Y(int key) { startGroup(key); return this; }

    /** endRestartGroup: no restart scope (each pass runs the whole content). */
    public m1_2 r() { endGroup(); return null; }

    /** end(isNode): ends a group, and a node when true. */
    public void p(boolean isNode) {
        if (isNode) UiTree.INSTANCE.pop();
        endGroup();
    }

    /** skipToGroupEnd: keeps what the group holds. */
    public void R() { justRead = false; cursor = current.slots.size(); }

    /** startDefaults. */
    public void T() { startGroup(-127); }

    /** endDefaults. */
    public void q() { endGroup(); }

    /** defaultsInvalid. */
    public boolean y() { return false; }

    /** startReusableNode. */
    public void a0() { startGroup(125); }

    /** createNode: adds a layout node under the current parent. */
    public void k(Object factory) { UiTree.INSTANCE.push(new UiNode("Layout", null, null, true)); }

    /** useNode. */
    public void k0() { UiTree.INSTANCE.push(new UiNode("Layout", null, null, true)); }

    /** currentCompositionLocalMap. */
    public h1_2 l() { return new h1_2(this); }

    /** consume: the provided value of a composition local, else its default. */
    public Object j(Object local) {
        for (int i = provided.size() - 1; i >= 0; i--) {
            HashMap<Object, Object> values = provided.get(i);
            if (values.containsKey(local)) return values.get(local);
        }
        if (local instanceof o2) return ((o2) local).defaultValue();
        if (Headless.provides(local)) return Headless.provided(local);
        throw new IllegalStateException("No value provided for " + local);
    }

    /** changed(Object) by equality. */
    public boolean f(Object value) { return changed(value); }

    /** changed(boolean). */
    public boolean g(boolean value) { return changed((Object) value); }

    /** changedInstance(Object) by identity. */
    public boolean h(Object value) {
        Object previous = rememberedValue();
        if (previous != value) { storeLast(value); return true; }
        return false;
    }

    /** changed(long). */
    public boolean e(long value) { return changed((Object) value); }

    /** Pushes provided values for the content that follows (CompositionLocalProvider). */
    void pushProvided(Object local, Object value) {
        HashMap<Object, Object> values = new HashMap<>();
        values.put(local, value);
        provided.add(values);
    }

    void popProvided() { provided.remove(provided.size() - 1); }

    /** Runs a side effect once the pass has ended. */
    void afterPass(Function0<Unit> effect) { sideEffects.add(effect); }

    // ---- androidx Composer ----

    /** Nodes are recorded by createNode/useNode, so the applier does nothing. */
    @Override public Applier<?> getApplier() { return NoApplier.INSTANCE; }

    static final class NoApplier implements Applier<Object> {
        static final NoApplier INSTANCE = new NoApplier();
        @Override public Object getCurrent() { return UiTree.INSTANCE.current(); }
        @Override public void down(Object node) { }
        @Override public void up() { }
        @Override public void insertTopDown(int index, Object instance) { }
        @Override public void insertBottomUp(int index, Object instance) { }
        @Override public void remove(int index, int count) { }
        @Override public void move(int from, int to, int count) { }
        @Override public void clear() { }
    }
    @Override public boolean getInserting() { return S; }
    @Override public boolean getSkipping() { return false; }
    @Override public boolean getDefaultsInvalid() { return y(); }
    @Override public RecomposeScope getRecomposeScope() { return null; }
    @Override public Object getRecomposeScopeIdentity() { return null; }
    @Override public int getCompoundKeyHash() { return (int) T; }
    @Override public void startReplaceableGroup(int key) { startGroup(key); }
    @Override public void endReplaceableGroup() { endGroup(); }
    @Override public void startReplaceGroup(int key) { startGroup(key); }
    @Override public void endReplaceGroup() { endGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { startGroup(31 * key + Objects.hashCode(dataKey)); }
    @Override public void endMovableGroup() { endGroup(); }
    @Override public void startDefaults() { T(); }
    @Override public void endDefaults() { q(); }
    @Override public Composer startRestartGroup(int key) { return Y(key); }
    @Override public ScopeUpdateScope endRestartGroup() { endGroup(); return null; }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { throw new UnsupportedOperationException("movable content"); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { throw new UnsupportedOperationException("movable content"); }
    @Override public void sourceInformation(String sourceInformation) { }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { }
    @Override public void sourceInformationMarkerEnd() { }
    @Override public void skipToGroupEnd() { R(); }
    @Override public void deactivateToEndGroup(boolean changed) { R(); }
    @Override public void skipCurrentGroup() { justRead = false; if (cursor < current.slots.size()) cursor++; }
    @Override public void startNode() { a0(); }
    @Override public void startReusableNode() { a0(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { k(factory); }
    @Override public void useNode() { k0(); }
    @Override public void endNode() { p(true); }
    @Override public void startReusableGroup(int key, Object dataKey) { startMovableGroup(key, dataKey); }
    @Override public void endReusableGroup() { endGroup(); }
    @Override public void disableReusing() { }
    @Override public void enableReusing() { }
    @Override public int getCurrentMarker() { return groups.size(); }
    @Override public void endToMarker(int marker) { while (groups.size() > marker) endGroup(); }
    /** Node setters of the real UI need a real node: neutral here, except that a measure policy names the node (Row, Column, Box…). */
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        UiNode node = UiTree.INSTANCE.current();
        if (value instanceof androidx.compose.ui.layout.MeasurePolicy && node != null && "Layout".equals(node.getKind())) {
            String name = value.getClass().getSimpleName().replace("MeasurePolicy", "");
            if (!name.isEmpty()) node.setKind(name);
        }
    }
    @Override public Object joinKey(Object left, Object right) { return new Pair<>(left, right); }

    @Override public Object rememberedValue() {
        justRead = true;
        if (cursor < current.slots.size() && !(current.slots.get(cursor) instanceof Group)) {
            return current.slots.get(cursor++);
        }
        Object empty = Composer.Companion.getEmpty();
        put(empty);
        cursor++;
        return empty;
    }

    @Override public void updateRememberedValue(Object value) {
        storeLast(value);
        if (value instanceof RememberObserver) remembered.add((RememberObserver) value);
    }

    /** Stores the value in the slot read last, or (no read before it, as Updater.set does while inserting) in the next slot. */
    private void storeLast(Object value) {
        if (justRead) cursor--;
        put(value);
        cursor++;
        justRead = false;
    }

    @Override public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous == Composer.Companion.getEmpty() || !Objects.equals(previous, value)) {
            storeLast(value);
            return true;
        }
        return false;
    }

    @Override public boolean changed(boolean value) { return changed((Object) value); }
    @Override public boolean changed(char value) { return changed((Object) value); }
    @Override public boolean changed(byte value) { return changed((Object) value); }
    @Override public boolean changed(short value) { return changed((Object) value); }
    @Override public boolean changed(int value) { return changed((Object) value); }
    @Override public boolean changed(float value) { return changed((Object) value); }
    @Override public boolean changed(long value) { return changed((Object) value); }
    @Override public boolean changed(double value) { return changed((Object) value); }
    @Override public boolean changedInstance(Object value) { return h(value); }
    @Override public void recordUsed(RecomposeScope scope) { }
    @Override public void recordSideEffect(Function0<Unit> effect) { afterPass(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return CompositionLocalMap.Companion.getEmpty(); }

    @SuppressWarnings("unchecked")
    @Override public <T> T consume(CompositionLocal<T> key) { return (T) j(key); }

    @Override public void startProviders(ProvidedValue<?>[] values) {
        HashMap<Object, Object> map = new HashMap<>();
        for (ProvidedValue<?> value : values) map.put(value.getCompositionLocal(), value.getValue());
        provided.add(map);
        startGroup(201);
    }

    @Override public void endProviders() { endGroup(); popProvided(); }
    @Override public void startProvider(ProvidedValue<?> value) { startProviders(new ProvidedValue<?>[] { value }); }
    @Override public void endProvider() { endProviders(); }
    @Override public CompositionData getCompositionData() { throw new UnsupportedOperationException("headless composer has no slot table"); }
    @Override public void collectParameterInformation() { }
    @Override public CompositionContext buildContext() { throw new UnsupportedOperationException("headless composer builds no subcompositions"); }
    /** Where remembered effects (LaunchedEffect, rememberCoroutineScope) run: Headless.effectScope. */
    @Override public CoroutineContext getApplyCoroutineContext() { return Headless.getEffectScope().getCoroutineContext(); }
    @Override public ControlledComposition getComposition() { throw new UnsupportedOperationException("headless composer has no composition"); }
    @Override public void disableSourceInformation() { }

    /** The values provided at this point, innermost last. */
    HashMap<Object, Object> providedNow() {
        HashMap<Object, Object> all = new HashMap<>();
        for (HashMap<Object, Object> values : provided) all.putAll(values);
        return all;
    }
}
