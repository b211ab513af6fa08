/*
 * Builds the JavaBeans metadata for ItemViewMapping in a single constructor call. It creates a
 * bean descriptor holding two deserialized values under "references" and
 * "atg.repository.query.SupportedQueries", followed by seven property descriptors, each carrying a
 * flat array of atg.datamodel attribute pairs. Four properties (description, displayName, id,
 * name) are plain string scalars, and only id has IsIdProperty set to true. attributeValues and
 * propertyMappings are flagged as multi-valued maps with a component type and a deserialized
 * DefaultValue. view gives ItemView as its component type. The static fields feed the constructor
 * and are initialized before any instance exists.
 */
package atg.web.viewmapping.r2j;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

/**
 * Hands its finished descriptors to BeanInfoImpl through the constructor. Under the JavaBeans
 * naming rule, java.beans.Introspector looks up a class named <BeanClass>BeanInfo for <BeanClass>,
 * which ties this class to _ItemViewMapping_Impl. The descriptors appear in alphabetical order by
 * property name (attributeValues through view), the same ordering used in the
 * ItemViewAttributeDefinition BeanInfo. Adding a property in that position keeps the layout
 * consistent.
 */
public class _ItemViewMapping_ImplBeanInfo extends BeanInfoImpl
{
  /**
   * Hex text passed to the inherited deserialize helper in the constructor, whose result is stored
   * as the bean descriptor's "references" value. Its content differs from the matching constant in
   * _ItemViewAttributeDefinition_ImplBeanInfo, so each BeanInfo has to keep its own copy rather
   * than share one.
   */
  private static final String computedReferencesSer = "aced0005737200116a6176612e7574696c2e48617368536574ba44859596b8b7340300007870770c000000083f400000000000017372002a6174672e616461707465722e7574696c2e5265706f7369746f72795574696c73245265666572656e636513361dca96ec3ef20200034c00136d4974656d44657363726970746f724e616d657400124c6a6176612f6c616e672f537472696e673b4c000d6d50726f70657274794e616d6571007e00034c000f6d5265706f7369746f72794e616d6571007e0003787074000b6974656d4d617070696e6774000c766965774d617070696e67737078";
  /**
   * Deserialized in the constructor and stored under the bean descriptor's
   * "atg.repository.query.SupportedQueries" key. Like the field above, it is read only inside the
   * constructor, once for each instance built.
   */
  private static final String computedSupportedQueriesSer = "aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000";

  /**
   * Bound to ItemViewMapping rather than _ItemViewMapping_Impl, the type this BeanInfo's name
   * points to. It is passed to BeanDescriptorImpl and as the second argument of every
   * PropertyDescriptorImpl, so changing it retargets all seven descriptors at once.
   */
  private static final Class MY_CLASS = ItemViewMapping.class;

  /**
   * Declared to throw the checked IntrospectionException, so code that creates this BeanInfo
   * directly must catch or propagate it. The body is a single super call, and the instance keeps
   * nothing beyond what BeanInfoImpl stores.
   */
  public _ItemViewMapping_ImplBeanInfo()  throws IntrospectionException
  {
     // All descriptors are assembled inside the super(...) argument list, because Java requires
     // super to be the first statement. Each trailing Object[] is laid out as key/value pairs, so
     // an attribute is added as two entries, for example "atg.datamodel.IsRequired",
     // Boolean.valueOf(true). deserialize runs four times per construction: twice for the bean
     // descriptor, and once each for the DefaultValue of attributeValues and of propertyMappings,
     // whose hex arguments are identical. attributeValues is the only property with
     // IsCascadeDelete and IsCascadeUpdate set to true, and IsCascadeInsert is false on every
     // property.
     super(new BeanDescriptorImpl(MY_CLASS,
                                  null,
                                  null,
                                  null,
                                  null,
                                  null,
                                  false,
                                  false,
                                  false,
                                  new Object[]{
                                    "references", deserialize(computedReferencesSer),
                                    "atg.repository.query.SupportedQueries", deserialize(computedSupportedQueriesSer),
                                  }),
           new PropertyDescriptorImpl[]{
       new PropertyDescriptorImpl("attributeValues",MY_CLASS,
         null,
         "attributeValues",
         null, 
         "attributeValues", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(true),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(true),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(true),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(false),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(true),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.DefaultValue",deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"),
           "atg.datamodel.TypeName","map",
           "atg.datamodel.ComponentType", AttributeValue.class,
         }
         ),
       new PropertyDescriptorImpl("description",MY_CLASS,
         null,
         "description",
         null, 
         "description", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(false),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(false),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(false),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(false),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.TypeName","string",
         }
         ),
       new PropertyDescriptorImpl("displayName",MY_CLASS,
         null,
         "displayName",
         null, 
         "displayName", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(false),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(false),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(false),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(false),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.TypeName","string",
         }
         ),
       new PropertyDescriptorImpl("id",MY_CLASS,
         null,
         "id",
         null, 
         "id", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(false),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(false),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(true),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(false),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.TypeName","string",
         }
         ),
       new PropertyDescriptorImpl("name",MY_CLASS,
         null,
         "name",
         null, 
         "name", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(false),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(false),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(false),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(false),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.TypeName","string",
         }
         ),
       new PropertyDescriptorImpl("propertyMappings",MY_CLASS,
         null,
         "propertyMappings",
         null, 
         "propertyMappings", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(false),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(true),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(false),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(true),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.DefaultValue",deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"),
           "atg.datamodel.TypeName","map",
           "atg.datamodel.ComponentType", PropertyViewMapping.class,
         }
         ),
       new PropertyDescriptorImpl("view",MY_CLASS,
         null,
         "view",
         null, 
         "view", 
         null, false,
         false,
           false,
         null,
         false, false,
         new Object[]{
           "atg.datamodel.IsCascadeDelete", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeInsert", Boolean.valueOf(false),
           "atg.datamodel.IsCascadeUpdate", Boolean.valueOf(false),
           "atg.datamodel.IsCacheable", Boolean.valueOf(true),
           "atg.datamodel.IsCollectionOrMap", Boolean.valueOf(false),
           "atg.datamodel.IsDerived", Boolean.valueOf(false),
                    "atg.datamodel.IsIdProperty", Boolean.valueOf(false),
           "atg.datamodel.IsMultiValued", Boolean.valueOf(false),
           "atg.datamodel.IsQueryable", Boolean.valueOf(true),
           "atg.datamodel.IsRequired", Boolean.valueOf(false),
           "atg.datamodel.IsReadable", Boolean.valueOf(true),
           "atg.datamodel.IsWritable", Boolean.valueOf(true),
           "atg.datamodel.TypeName","string",
           "atg.datamodel.ComponentType", ItemView.class,
         }
         ),
        });
  }
}
