// Stand-in for the SDK class com.kwad.components.offline.loader.RewardIconPresenter, which this repository lacks: the init config handed to the Tachikoma component.
package com.kwad.components.offline.loader;

public class RewardIconPresenter {
}
