package com.zalvator.baselibrary.mvp;

/** Marker for a presenter's data source; a concrete model has a no-arg constructor. */
public interface BaseModel {
}
