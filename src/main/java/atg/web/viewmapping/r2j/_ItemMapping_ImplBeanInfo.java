/*
 * Describes the ItemMapping bean to the BeanInfoImpl runtime through one constructor that makes a
 * single super call. That call passes a bean descriptor and ten property descriptors, each with a
 * flat array of alternating atg.datamodel keys and values. Unlike the FormHandler descriptor, the
 * bean descriptor here carries only the "atg.repository.query.SupportedQueries" entry, set from
 * deserialize on a fixed hex string. The properties link this bean to others through ComponentType
 * values: "attributes" to AttributeValue, "formHandler" to FormHandler, "mode" to MapMode, and
 * "viewMappings" to ItemViewMapping.
 */
package atg.web.viewmapping.r2j;

/**
 * Has no fields or methods of its own, so every descriptor it exposes comes from the constructor's
 * super call. The ten descriptors are written out by hand. Renaming or adding an ItemMapping
 * property therefore means changing the matching PropertyDescriptorImpl entry below, including the
 * name string that appears three times in each entry.
 */
public class _ItemMapping_ImplBeanInfo extends atg.repository.tojava.runtime.BeanInfoImpl {
 
  /**
   * Declares java.beans.IntrospectionException, so callers that create this class must handle or
   * rethrow it. There is no caching in this class: each instance builds new descriptor arrays and
   * calls deserialize three times. That is once for the bean descriptor's SupportedQueries value
   * and once each for the DefaultValue entries of "attributes" and "viewMappings".
   */
  public _ItemMapping_ImplBeanInfo() throws java.beans.IntrospectionException {
    // All ten properties are cacheable, queryable, readable and writable. "mode" is the only one
    // with IsRequired true. "id" is the only one with IsIdProperty true. Two properties are
    // collections. "attributes" is typed "map", cascades deletes and updates, and has 15 pairs.
    // "viewMappings" is typed "list", cascades nothing, and also has 15 pairs, since DefaultValue
    // and ComponentType add two pairs to the 13 plain flags. "formHandler" and "mode" are typed
    // "string" but add a ComponentType, giving 14 pairs each. "isReadOnly" is the only one typed
    // "boolean".
    super(new atg.repository.tojava.runtime.BeanDescriptorImpl(atg.web.viewmapping.r2j.ItemMapping.class
          ,null
          ,null
          ,null
          ,null
          ,null
          ,false
          ,false
          ,false
          , new Object[] {
              "atg.repository.query.SupportedQueries", deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")
          })
        ,new atg.repository.tojava.runtime.PropertyDescriptorImpl[]{
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("attributes", atg.web.viewmapping.r2j.ItemMapping.class, null, "attributes", null, "attributes", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", true,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", true,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", true,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", true,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.DefaultValue", deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"),
              "atg.datamodel.TypeName", "map",
              "atg.datamodel.ComponentType", atg.web.viewmapping.r2j.AttributeValue.class
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("description", atg.web.viewmapping.r2j.ItemMapping.class, null, "description", null, "description", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string"
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("formHandler", atg.web.viewmapping.r2j.ItemMapping.class, null, "formHandler", null, "formHandler", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string",
              "atg.datamodel.ComponentType", atg.web.viewmapping.r2j.FormHandler.class
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("id", atg.web.viewmapping.r2j.ItemMapping.class, null, "id", null, "id", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", true,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string"
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("isReadOnly", atg.web.viewmapping.r2j.ItemMapping.class, null, "isReadOnly", null, "isReadOnly", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "boolean"
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("itemName", atg.web.viewmapping.r2j.ItemMapping.class, null, "itemName", null, "itemName", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string"
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("itemPath", atg.web.viewmapping.r2j.ItemMapping.class, null, "itemPath", null, "itemPath", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string"
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("mode", atg.web.viewmapping.r2j.ItemMapping.class, null, "mode", null, "mode", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", true,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string",
              "atg.datamodel.ComponentType", atg.web.viewmapping.r2j.MapMode.class
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("name", atg.web.viewmapping.r2j.ItemMapping.class, null, "name", null, "name", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", false,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", false,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.TypeName", "string"
            }
          ),
          new atg.repository.tojava.runtime.PropertyDescriptorImpl("viewMappings", atg.web.viewmapping.r2j.ItemMapping.class, null, "viewMappings", null, "viewMappings", null, false, false, false, null, false, false, 
            new Object[]{
              "atg.datamodel.IsCascadeDelete", false,
              "atg.datamodel.IsCascadeInsert", false,
              "atg.datamodel.IsCascadeUpdate", false,
              "atg.datamodel.IsCacheable", true,
              "atg.datamodel.IsCollectionOrMap", true,
              "atg.datamodel.IsDerived", false,
              "atg.datamodel.IsIdProperty", false,
              "atg.datamodel.IsMultiValued", true,
              "atg.datamodel.IsQueryable", true,
              "atg.datamodel.IsRequired", false,
              "atg.datamodel.IsReadable", true,
              "atg.datamodel.IsWritable", true,
              "atg.datamodel.DefaultValue", deserialize("aced0005737200136a6176612e7574696c2e41727261794c6973747881d21d99c7619d03000149000473697a6578700000000077040000000a78"),
              "atg.datamodel.TypeName", "list",
              "atg.datamodel.ComponentType", atg.web.viewmapping.r2j.ItemViewMapping.class
            }
          )
        }
    );
  }


}
