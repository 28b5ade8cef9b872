package com.zalvator.gtaskillc.mine.contract;

/**
 * Empty contract; MineView and MineModel define the mine-page roles.
 */
public interface MineContract {
}
