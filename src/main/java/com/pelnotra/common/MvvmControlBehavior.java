package com.pelnotra.common;

import androidx.lifecycle.ViewModel;

/**
 * <pre>
 *     @desc   : MVVM逻辑控制规范，希望规范化的地方可以继承这个类
 * </pre>
 */
public interface MvvmControlBehavior<VM extends ViewModel> {

    /**
     * 返回ViewModel
     */
    VM getViewModel();

}
