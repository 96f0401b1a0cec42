package app.home.ui;

import com.google.android.gms.internal.measurement.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that loads the latest items of each library again when the user views are
 * already loaded, so they are not fetched again.
 */
public final class HomeLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;

   public HomeLaunchCoroutine(HomeViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((HomeLaunchCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HomeLaunchCoroutine(this.viewModel, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppHelpers.throwOnFailure(result);
      new ItemListLoader(this.viewModel.userViewsState.getValue(), this.viewModel).load();
      return Unit.INSTANCE;
   }
}
