// Stand-in for BRVAH 2.9.x (com.chad.library.adapter.base): an item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
