package com.ralvalor.jwt.arms.base;

import com.ralvalor.jwt.arms.di.component.ArmsComponent;
import com.ralvalor.jwt.arms.di.module.ArmsModule;

/**
 * <b>描   述</b>：将 {@link ArmsComponent} 和 {@link ArmsModule} 暴露给需要获取的地方
 * <p>
 * 	1、在 {@link Application}、{@link Activity}、{@link Fragment} 实现次接口即可获得 {@link ArmsComponent}, 从而
 * 	拿到框架提供的各种{@link Object}实例
 * 	2、在 {@link ViewModelFactory}、{@link ViewModel} 实现次接口即可获得 {@link ArmsModule}, 从而拿到框架提供的部分 {@link Object} 实例
 */
public interface IArms {

    /**
     * 获取组件, 可在其他项目中实现 {@link IArms} 单独创建 {@link ArmsComponent} 使用 {@link Dagger} 单独管理
     */
    ArmsComponent getArmsComponent();

    /**
     * 提供与 {@link ArmsComponent} 关联的相同 {@link Module}
     */
    ArmsModule getArmsModule();

}
