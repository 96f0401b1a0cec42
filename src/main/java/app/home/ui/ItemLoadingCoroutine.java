/*
 * Starts the home screen's data loads inside the view model's scope. A run starts the view model's
 * load job if it has not been started, fetches the current user and launches HomeLaunchCoroutine.
 * It fetches user views, resume and next up only when the state captured for that section is not
 * already a Success. The three states are snapshots taken when the coroutine is built.
 */
package app.home.ui;

import androidx.lifecycle.ViewModelKt;

import app.widget.compat.NetworkState;

import com.google.android.gms.internal.measurement.AppHelpers;
import com.google.android.gms.internal.measurement.RequestHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that starts the home loads. create builds a fresh copy that carries the same view
 * model and three content states.
 */
public final class ItemLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;
   public final NetworkState userViews;
   public final NetworkState resume;
   public final NetworkState nextUp;

   public ItemLoadingCoroutine(
      HomeViewModel viewModel,
      NetworkState userViews,
      NetworkState resume,
      NetworkState nextUp,
      Continuation completion
   ) {
      super(2, completion);
      this.viewModel = viewModel;
      this.userViews = userViews;
      this.resume = resume;
      this.nextUp = nextUp;
   }

   /**
    * Runs the body at once on a fresh copy made by create and returns Unit; the body itself never
    * suspends.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      ((ItemLoadingCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ItemLoadingCoroutine(this.viewModel, this.userViews, this.resume, this.nextUp, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppHelpers.throwOnFailure(result);
      HomeViewModel viewModel = this.viewModel;
      // loadStarted guards loadJob.start(), so repeated runs start the job only once; the flag is
      // set after start returns.
      if (!viewModel.loadStarted) {
         viewModel.loadJob.start();
         viewModel.loadStarted = true;
      }

      // The current-user fetch (HomeFetchCoroutine kind 3) and HomeLaunchCoroutine are launched on
      // every run, whatever the captured states are.
      RequestHelpers.launchRequest(
         ViewModelKt.getViewModelScope(viewModel),
         viewModel.currentUserState,
         c -> new HomeFetchCoroutine(viewModel, 3).run(c)
      );
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLaunchCoroutine(viewModel, null));
      // Only fetch the sections that have not been loaded yet
      if (!(this.userViews instanceof NetworkState.Success)) {
         // Each section fetch uses its own HomeFetchCoroutine kind, paired with the matching
         // view-model state: 0 for user views, 1 for resume, 2 for next up.
         RequestHelpers.launchRequest(ViewModelKt.getViewModelScope(viewModel), viewModel.userViewsState, c -> new HomeFetchCoroutine(viewModel, 0).run(c));
      }

      if (!(this.resume instanceof NetworkState.Success)) {
         RequestHelpers.launchRequest(ViewModelKt.getViewModelScope(viewModel), viewModel.resumeState, c -> new HomeFetchCoroutine(viewModel, 1).run(c));
      }

      if (!(this.nextUp instanceof NetworkState.Success)) {
         RequestHelpers.launchRequest(ViewModelKt.getViewModelScope(viewModel), viewModel.nextUpState, c -> new HomeFetchCoroutine(viewModel, 2).run(c));
      }

      // Every load is launched in the view model scope, so this returns immediately and the loads
      // are not children of this coroutine.
      return Unit.INSTANCE;
   }
}
