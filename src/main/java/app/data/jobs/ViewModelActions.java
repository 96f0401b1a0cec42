/*
 * Menu and selection commands on an ItemsViewModel, chosen by the action code captured at
 * construction. Codes 0 to 4 update view-model state directly on the calling thread. Code 5, code
 * 6 and every other code launch a coroutine in the view model's viewModelScope and return at once.
 */
package app.data.jobs;

import androidx.lifecycle.ViewModelKt;

import com.alrolio.jellywave.data.models.items.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.widget.compat.NetworkState;

public final class ViewModelActions implements Function0 {
    public final int action;
    public final ItemsViewModel vm;

    public ViewModelActions(ItemsViewModel viewModel, int action) {
        this.action = action;
        this.vm = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ItemsViewModel vm = this.vm;
        // Codes 0 and 2 both call resetMenuState; code 1 sets all five pending state holders to
        // null.
        switch (this.action) {
            case 0:
                vm.resetMenuState();
                return unit;
            case 1:
                vm.pendingItem.setValue(null);
                vm.pendingParent.setValue(null);
                vm.pendingTarget.setValue(null);
                vm.pendingAction.setValue(null);
                vm.pendingResult.setValue(null);
                return unit;
            case 2:
                vm.resetMenuState();
                return unit;
            case 3: {
                // Takes a single snapshot of itemsState, so items that arrive later are not in the
                // selection this call builds.
                Object value = vm.itemsState.getValue();
                NetworkState.Success success;
                if (value instanceof NetworkState.Success) {
                    success = (NetworkState.Success) value;
                } else {
                    success = null;
                }
                Iterable items;
                Iterable ids;
                // Only a Success state with a non-null list contributes ids; any other state uses
                // the empty list. The Set drops duplicate ids.
                if (success != null && (items = (List) success.getData()) != null) {
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // if items is not a Collection.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    ids = list;
                    for (Item item : (Iterable<Item>) items) {
                        list.add(item.getId());
                    }
                } else {
                    ids = EmptyList.INSTANCE;
                }
                // The whole value of selectedEntryIds is replaced in one setValue, so collectors
                // see one update per select-all; three loaded items with distinct ids give a
                // three-id set.
                Set set = CollectionsKt.toSet(ids);
                MutableStateFlow selection = vm.selectedEntryIds;
                selection.getClass();
                selection.setValue(set);
                return unit;
            }
            case 4: {
                // Clearing stores the shared EmptySet.INSTANCE rather than a new set.
                EmptySet empty = EmptySet.INSTANCE;
                MutableStateFlow selection = vm.selectedEntryIds;
                selection.getClass();
                selection.setValue(empty);
                return unit;
            }
            case 5:
                // The Job returned by launch is not kept, so these coroutines can only end on
                // their own or when viewModelScope is cancelled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetCoroutine(vm, null));
                return unit;
            case 6: {
                CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
                // Playlist and items work run on Dispatchers.IO, while the reset at code 5
                // uses the default context.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PlaylistCoroutine(vm, null));
                return unit;
            }
            // Any code above 6 or below 0 launches ItemsCoroutine on Dispatchers.IO.
            default: {
                CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ItemsCoroutine(vm, null));
                return unit;
            }
        }
    }
}
