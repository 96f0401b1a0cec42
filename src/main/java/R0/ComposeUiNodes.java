/*
 * Exposes the Compose UI node factory and four of its setter functions as static fields, each read
 * once when the class loads. Java callers make a node with the constructor, then apply its
 * modifier, composition locals, measure policy and composite key hash through the setters.
 */
package R0;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node's constructor and setters, which the library publishes only to compiled code. */
@SuppressWarnings("rawtypes")
public final class ComposeUiNodes {
    private ComposeUiNodes() {}

    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
