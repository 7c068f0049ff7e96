/*
 * Dagger-generated injector that sets the androidInjector field of a FirmwareInfo from a provider
 * captured at construction. The provider is resolved again on every injectMembers call, not once
 * up front.
 */
package com.talraren.p406.utils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirmwareInfo_MembersInjector implements MembersInjector<FirmwareInfo> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public FirmwareInfo_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<FirmwareInfo> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new FirmwareInfo_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(FirmwareInfo instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  // Assigns the field directly, so it must be visible from this package.
  @InjectedFieldSignature("com.talraren.p406.utils.FirmwareInfo.androidInjector")
  public static void injectAndroidInjector(FirmwareInfo instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
