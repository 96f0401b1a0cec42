package app.home.ui;

import androidx.lifecycle.ViewModelKt;

import app.widget.compat.NetworkState;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.measurement.g2_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that starts the home loads. k builds a fresh copy that carries the same view
 * model and three content states.
 */
public final class ItemLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel state;
   public final NetworkState artworkLoader;
   public final NetworkState backdropLoader;
   public final NetworkState logoLoader;

   public ItemLoadingCoroutine(
      HomeViewModel state,
      NetworkState artworkLoader,
      NetworkState backdropLoader,
      NetworkState logoLoader,
      Continuation completion
   ) {
      super(2, completion);
      this.state = state;
      this.artworkLoader = artworkLoader;
      this.backdropLoader = backdropLoader;
      this.logoLoader = logoLoader;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      ((ItemLoadingCoroutine)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ItemLoadingCoroutine(this.state, this.artworkLoader, this.backdropLoader, this.logoLoader, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      K1_2.d0(result);
      HomeViewModel viewModel = this.state;
      // loadStarted makes loadJob start only on the first run, even if this coroutine runs many
      // times.
      if (!viewModel.loadStarted) {
         viewModel.loadJob.start();
         viewModel.loadStarted = true;
      }

      // The refresh collector and the launch coroutine start on every run, unlike the three
      // conditional collectors below.
      g2_2.N(
         ViewModelKt.getViewModelScope(viewModel),
         viewModel.refreshFlow,
         c -> new HomeFetchCoroutine(viewModel, 3).run(c)
      );
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeLaunchCoroutine(viewModel, null));
      // Only fetch the sections that have not been loaded yet
      if (!(this.artworkLoader instanceof NetworkState.Success)) {
         g2_2.N(ViewModelKt.getViewModelScope(viewModel), viewModel.artworkFlow, c -> new HomeFetchCoroutine(viewModel, 0).run(c));
      }

      // Each section is checked on its own. One already in NetworkSuccess keeps its data and gets
      // no new collector.
      if (!(this.backdropLoader instanceof NetworkState.Success)) {
         g2_2.N(ViewModelKt.getViewModelScope(viewModel), viewModel.backdropFlow, c -> new HomeFetchCoroutine(viewModel, 1).run(c));
      }

      if (!(this.logoLoader instanceof NetworkState.Success)) {
         g2_2.N(ViewModelKt.getViewModelScope(viewModel), viewModel.logoFlow, c -> new HomeFetchCoroutine(viewModel, 2).run(c));
      }

      return Unit.INSTANCE;
   }
}
