/*
 * Lets a dagger.android injector fill the members of a GatewayWifiVerifyConnectionFragment: a
 * subcomponent is declared for that fragment, and its factory is bound into a map keyed by class,
 * from which the injector picks a factory by the runtime class of the fragment it receives.
 */
package com.talraren.p406.di;

import com.talraren.p406.wizard.gateway.wifi.GatewayWifiVerifyConnectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        FragmentInjectorModule_InjectWifiGatewayWifiVerifyConnectionFragment
            .GatewayWifiVerifyConnectionFragmentSubcomponent.class)
public abstract class FragmentInjectorModule_InjectWifiGatewayWifiVerifyConnectionFragment {
  private FragmentInjectorModule_InjectWifiGatewayWifiVerifyConnectionFragment() {}

  /**
   * Lookup uses the exact runtime class, so a subclass of this fragment needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(GatewayWifiVerifyConnectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GatewayWifiVerifyConnectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GatewayWifiVerifyConnectionFragmentSubcomponent
      extends AndroidInjector<GatewayWifiVerifyConnectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GatewayWifiVerifyConnectionFragment> {}
  }
}
