/*
 * Stand-in for the platform's editor property filter.
 */
package atg.ui.common.model;

import atg.beans.DynamicPropertyDescriptor;

import java.beans.PropertyDescriptor;

/**
 * Decides which properties an editor offers.
 */
public interface PropertyFilter
{
  boolean acceptProperty(PropertyDescriptor pProperty);

  boolean acceptProperty(DynamicPropertyDescriptor pProperty);
}
