package app.home.ui;

import androidx.lifecycle.S_2;

import app.state.ContentState;
import app.state.NetworkSuccess;

import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.measurement.g2_2;

import q9.v_2;
import q9.x_2;

/**
 * Coroutine body that starts the home loads. k builds a fresh copy that carries the same view
 * model and three content states.
 */
public final class ItemLoadingCoroutine extends M7.i_2 implements U7.n_2 {
   public final HomeViewModel state;
   public final ContentState artworkLoader;
   public final ContentState backdropLoader;
   public final ContentState logoLoader;

   public ItemLoadingCoroutine(
      HomeViewModel state,
      ContentState artworkLoader,
      ContentState backdropLoader,
      ContentState logoLoader,
      K7.c_2 completion
   ) {
      super(2, completion);
      this.state = state;
      this.artworkLoader = artworkLoader;
      this.backdropLoader = backdropLoader;
      this.logoLoader = logoLoader;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      ((ItemLoadingCoroutine)this.k((K7.c_2)p2, (v_2)p1)).p(G7.v_2.a);
      return G7.v_2.a;
   }

   @Override
   public final K7.c_2 k(K7.c_2 completion, Object value) {
      return new ItemLoadingCoroutine(this.state, this.artworkLoader, this.backdropLoader, this.logoLoader, completion);
   }

   @Override
   public final Object p(Object result) {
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
         S_2.h(viewModel),
         viewModel.refreshFlow,
         new HomeFetchCoroutine(viewModel, null, 3)
      );
      x_2.y(S_2.h(viewModel), null, new HomeLaunchCoroutine(viewModel, null), 3);
      // Only fetch the sections that have not been loaded yet
      if (!(this.artworkLoader instanceof NetworkSuccess)) {
         g2_2.N(S_2.h(viewModel), viewModel.artworkFlow, new HomeFetchCoroutine(viewModel, null, 0));
      }

      // Each section is checked on its own. One already in NetworkSuccess keeps its data and gets
      // no new collector.
      if (!(this.backdropLoader instanceof NetworkSuccess)) {
         g2_2.N(S_2.h(viewModel), viewModel.backdropFlow, new HomeFetchCoroutine(viewModel, null, 1));
      }

      if (!(this.logoLoader instanceof NetworkSuccess)) {
         g2_2.N(S_2.h(viewModel), viewModel.logoFlow, new HomeFetchCoroutine(viewModel, null, 2));
      }

      return G7.v_2.a;
   }
}
