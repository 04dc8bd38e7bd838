/*
 * The class declares no members; its single content is the BindingBuildInfo annotation.
 */
package com.pelnotra;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
