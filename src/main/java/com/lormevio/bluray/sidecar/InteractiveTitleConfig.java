package com.lormevio.bluray.sidecar;

/**
 * A disc title that offers a second-screen experience. The title lists none
 * (SidecarBridge.getInteractiveTitleConfigs), so it carries nothing yet.
 */
public class InteractiveTitleConfig
{
}
