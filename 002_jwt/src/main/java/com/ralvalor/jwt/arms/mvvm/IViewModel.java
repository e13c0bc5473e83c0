package com.ralvalor.jwt.arms.mvvm;

/**
 * 
 *         ViewModel层基类
 */
public interface IViewModel {
    /**
     * 当前viewModel开始工作
     *
     */
    void onStart();
}
