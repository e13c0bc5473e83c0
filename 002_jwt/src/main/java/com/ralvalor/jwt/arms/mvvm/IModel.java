package com.ralvalor.jwt.arms.mvvm;

/**
 * 
 *         Model 层基类,定义公用方法
 */
public interface IModel {

    /**
     * 销毁时释放持有的资源
     */
    void onDestroy();

}
