package app.data.jobs;

import androidx.lifecycle.S_2;

import com.alrolio.jellywave.data.models.items.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import t9.Z;

public final class ViewModelActions implements U7.a_2 {
    public final int action;
    public final ItemsViewModel vm;

    public ViewModelActions(ItemsViewModel viewModel, int action) {
        this.action = action;
        this.vm = viewModel;
    }

    @Override
    public final Object invoke() {
        G7.v_2 unit = G7.v_2.a;
        ItemsViewModel vm = this.vm;
        // Codes 0 and 2 both reset the menu; 1 clears the five pending values; 3 and 4 set the
        // selection to all loaded ids or empty; 5, 6 and others launch coroutines.
        switch (this.action) {
            case 0:
                vm.resetMenuState();
                return unit;
            case 1:
                vm.pendingItem.j(null);
                vm.pendingParent.j(null);
                vm.pendingTarget.j(null);
                vm.pendingAction.j(null);
                vm.pendingResult.j(null);
                return unit;
            case 2:
                vm.resetMenuState();
                return unit;
            case 3: {
                Object value = vm.itemsState.getValue();
                u7.e_2 success;
                if (value instanceof u7.e_2) {
                    success = (u7.e_2) value;
                } else {
                    success = null;
                }
                Iterable items;
                Iterable ids;
                // Only a u7.e_2 state with a non-null list contributes ids; any other state uses
                // H7.u_2.a. The Set drops duplicate ids.
                if (success != null && (items = (List) success.a) != null) {
                    ArrayList list = new ArrayList<>(H7.q_2.i(items, 10));
                    ids = list;
                    for (Item item : (Iterable<Item>) items) {
                        list.add(item.getId());
                    }
                } else {
                    ids = H7.u_2.a;
                }
                Set set = H7.p_2.T0(ids);
                Z selection = vm.sortOptionsState;
                selection.getClass();
                selection.k(null, set);
                return unit;
            }
            case 4: {
                H7.w_2 empty = H7.w_2.a;
                Z selection = vm.sortOptionsState;
                selection.getClass();
                selection.k(null, empty);
                return unit;
            }
            case 5:
                q9.x_2.y(S_2.h(vm), null, new ResetCoroutine(vm, null), 3);
                return unit;
            case 6: {
                r2.a_2 scope = S_2.h(vm);
                x9.e_2 dispatcher = q9.G_2.a;
                // Playlist and items work run on x9.d_2.c with mode 2, while the reset at code 5
                // uses the default context with mode 3.
                q9.x_2.y(scope, x9.d_2.c, new PlaylistCoroutine(vm, null), 2);
                return unit;
            }
            default: {
                r2.a_2 scope = S_2.h(vm);
                x9.e_2 dispatcher = q9.G_2.a;
                q9.x_2.y(scope, x9.d_2.c, new ItemsCoroutine(vm, null), 2);
                return unit;
            }
        }
    }
}
