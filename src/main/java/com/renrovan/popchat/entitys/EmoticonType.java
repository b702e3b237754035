/*
 * Pairs one emoticon type name with its rows, so an adapter can show a titled group.
 */
package com.renrovan.popchat.entitys;

import java.util.List;

public class EmoticonType {
    private final String name;
    private final List<EmoticonBean> list;

    public EmoticonType(String name, List<EmoticonBean> list) {
        this.name = name;
        // The list is held as passed in, not copied.
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<EmoticonBean> getList() {
        return list;
    }
}
