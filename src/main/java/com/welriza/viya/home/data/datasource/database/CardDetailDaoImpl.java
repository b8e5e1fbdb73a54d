/*
 * Implements CardDetailDao with no queries of its own and needs no type converters.
 */
package com.welriza.viya.home.data.datasource.database;

import java.util.Collections;
import java.util.List;

public final class CardDetailDaoImpl implements CardDetailDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
