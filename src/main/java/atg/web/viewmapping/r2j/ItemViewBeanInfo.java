/*
 * Describes the bean properties of ItemView to the repository-to-Java runtime by passing fixed
 * descriptor objects to the BeanInfoImpl superclass. Nothing is computed from input. The
 * constructor builds one BeanDescriptorImpl for the class, with two class-level metadata entries,
 * and one PropertyDescriptorImpl for each of eight properties, then hands both to super. Class and
 * property metadata sit in Object arrays of alternating key and value entries, so each key string
 * must be followed directly by its value. ItemViewMappingBeanInfo names ItemView as the component
 * type of its view property, which links the two descriptors.
 */
package atg.web.viewmapping.r2j;

/**
 * Declares no fields or methods of its own, so everything it reports comes from what the
 * constructor passes to the superclass. To change what ItemView exposes, edit the descriptor array
 * below. Each entry passes its property name three times and names ItemView as the owning class.
 * Entries follow the alphabetical order used here, from applicationName to viewComponent.
 */
public class ItemViewBeanInfo
  extends atg.repository.tojava.runtime.BeanInfoImpl
{
  /**
   * Takes no arguments, so every instance carries the same descriptors. It declares
   * IntrospectionException, which callers must handle. Each call runs deserialize again on every
   * hex string: two for the class-level entries and one for the default value of attributes.
   * Anything deserialize throws propagates out of this constructor, because nothing here catches
   * it.
   */
  public ItemViewBeanInfo()
    throws java.beans.IntrospectionException
  {
    // The class-level array has two keys, "references" and
    // "atg.repository.query.SupportedQueries", and each value is produced by deserialize from a
    // hex string. Every property is cacheable, queryable, readable and writable, and none is
    // derived or cascades inserts. Only id sets IsIdProperty, and only mode sets IsRequired. Only
    // attributes is a multi-valued collection or map typed "map" that cascades deletes and
    // updates, with a DefaultValue and ComponentType ItemViewAttributeDefinition. mode is typed
    // "string" but also declares ComponentType MapMode. The plain string properties carry 13
    // key/value pairs each, attributes carries 15 and mode carries 14.
    super(new atg.repository.tojava.runtime.BeanDescriptorImpl(
      atg.web.viewmapping.r2j.ItemView.class, null, null, null, null, null, false, false, false,
       
      new Object[] {
        "references", deserialize(
          "aced0005737200116a6176612e7574696c2e48617368536574ba44859596b8b7340300007870770c000000083f400000000000017372002a6174672e616461707465722e7574696c2e5265706f7369746f72795574696c73245265666572656e636513361dca96ec3ef20200034c00136d4974656d44657363726970746f724e616d657400124c6a6176612f6c616e672f537472696e673b4c000d6d50726f70657274794e616d6571007e00034c000f6d5265706f7369746f72794e616d6571007e0003787074000f6974656d566965774d617070696e67740004766965777078"),
        "atg.repository.query.SupportedQueries", deserialize(
          "aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")
        }), 
      new atg.repository.tojava.runtime.PropertyDescriptorImpl[] {
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("applicationName", 
          atg.web.viewmapping.r2j.ItemView.class, null, "applicationName", 
          null, "applicationName", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string"}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("attributes", 
          atg.web.viewmapping.r2j.ItemView.class, null, "attributes", 
          null, "attributes", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.TRUE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.TRUE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.TRUE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.TRUE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.DefaultValue", deserialize(
              "aced0005737200116a6176612e7574696c2e486173684d6170050" +
              "7dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4" +
              "000000000000c77080000001000000000" +
              "78"), 
            "atg.datamodel.TypeName", "map", 
            "atg.datamodel.ComponentType", atg.web.viewmapping.r2j.ItemViewAttributeDefinition.class}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("description", 
          atg.web.viewmapping.r2j.ItemView.class, null, "description", 
          null, "description", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string"}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("id", 
          atg.web.viewmapping.r2j.ItemView.class, null, "id", 
          null, "id", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.TRUE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string"}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("mode", 
          atg.web.viewmapping.r2j.ItemView.class, null, "mode", 
          null, "mode", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.TRUE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string", 
            "atg.datamodel.ComponentType", atg.web.viewmapping.r2j.MapMode.class}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("name", 
          atg.web.viewmapping.r2j.ItemView.class, null, "name", 
          null, "name", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string"}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("uri", 
          atg.web.viewmapping.r2j.ItemView.class, null, "uri", 
          null, "uri", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string"}),
        new atg.repository.tojava.runtime.PropertyDescriptorImpl ("viewComponent", 
          atg.web.viewmapping.r2j.ItemView.class, null, "viewComponent", 
          null, "viewComponent", null, false, false, false, null, 
          false, false, new Object[] {
            "atg.datamodel.IsCascadeDelete", Boolean.FALSE, 
            "atg.datamodel.IsCascadeInsert", Boolean.FALSE, 
            "atg.datamodel.IsCascadeUpdate", Boolean.FALSE, 
            "atg.datamodel.IsCacheable", Boolean.TRUE, 
            "atg.datamodel.IsCollectionOrMap", Boolean.FALSE, 
            "atg.datamodel.IsDerived", Boolean.FALSE, 
            "atg.datamodel.IsIdProperty", Boolean.FALSE, 
            "atg.datamodel.IsMultiValued", Boolean.FALSE, 
            "atg.datamodel.IsQueryable", Boolean.TRUE, 
            "atg.datamodel.IsRequired", Boolean.FALSE, 
            "atg.datamodel.IsReadable", Boolean.TRUE, 
            "atg.datamodel.IsWritable", Boolean.TRUE, 
            "atg.datamodel.TypeName", "string"})
      });
  }

} // end of ItemViewBeanInfo class
