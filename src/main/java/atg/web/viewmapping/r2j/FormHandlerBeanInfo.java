/*
 * Describes the FormHandler bean to the repository-to-Java runtime by passing fixed descriptors to
 * BeanInfoImpl. These are a bean descriptor carrying two attached values and five property
 * descriptors, listed alphabetically as attributes, description, id, name and path. Four of the
 * properties are plain strings, and id alone is flagged as the id property. attributes is the only
 * collection: a multi-valued map whose component type is AttributeValue, described by
 * AttributeValueBeanInfo, with a default value rebuilt through deserialize. All descriptor data is
 * literal and is built during construction.
 */
package atg.web.viewmapping.r2j;

import atg.repository.tojava.runtime.BeanDescriptorImpl;
import atg.repository.tojava.runtime.BeanInfoImpl;
import atg.repository.tojava.runtime.PropertyDescriptorImpl;

import java.beans.IntrospectionException;

/**
 * <p>Dynamo BeanInfo for FormHandler.</p>
 **/
public class FormHandlerBeanInfo extends BeanInfoImpl {

  /**
   * The whole description is built in the super call. Every new instance therefore rebuilds all
   * five property descriptors and calls deserialize three times: twice for the bean descriptor and
   * once for the default value of attributes. Nothing is caught, so an IntrospectionException from
   * that work propagates to the code creating the bean info.
   */
  public FormHandlerBeanInfo()
    throws IntrospectionException
  {
    // The trailing Object array alternates keys and values: references and
    // atg.repository.query.SupportedQueries, each paired with what deserialize returns for its hex
    // string literal. The SupportedQueries string is identical to the one in
    // AttributeValueBeanInfo, while the references string differs, so the two beans carry the same
    // encoded query support but different references. In the property array, attributes differs
    // from the string properties in its cascade delete, cascade update, collection and
    // multi-valued flags, in its map type name, and in its extra DefaultValue and ComponentType
    // entries. Cascade insert stays off for every property.
    super(new BeanDescriptorImpl(FormHandler.class
                                    ,null //Customizer
                                    ,null //Icon color 16
                                    ,null //Icon color 32
                                    ,null //Icon mono 16
                                    ,null //Icon mono 32
                                    ,false //Expert
                                    ,false //Hidden
                                    ,false //Preferred
                                    ,new Object[]{"references",deserialize("aced0005737200116a6176612e7574696c2e48617368536574ba44859596b8b7340300007870770c000000083f400000000000017372002a6174672e616461707465722e7574696c2e5265706f7369746f72795574696c73245265666572656e636513361dca96ec3ef20200034c00136d4974656d44657363726970746f724e616d657400124c6a6176612f6c616e672f537472696e673b4c000d6d50726f70657274794e616d6571007e00034c000f6d5265706f7369746f72794e616d6571007e0003787074000b6974656d4d617070696e6774000b666f726d48616e646c65727078")
                                                   ,"atg.repository.query.SupportedQueries",deserialize("aced0005737200256174672e7265706f7369746f72792e71756572792e537570706f727465645175657269657315a1c91561aab9b40200185a00126d416e645175657279537570706f727465645a00196d436f6d70617269736f6e5175657279537570706f727465645a00216d436f6e7374616e74517565727945787072657373696f6e537570706f727465645a001e6d436f756e74517565727945787072657373696f6e537570706f727465645a00226d456c656d656e744174517565727945787072657373696f6e537570706f727465645a00186d496e466f6c646572735175657279537570706f727465645a001a6d496e636c75646573416c6c5175657279537570706f727465645a001a6d496e636c75646573416e795175657279537570706f727465645a001b6d496e636c756465734974656d5175657279537570706f727465645a00176d496e636c756465735175657279537570706f727465645a00206d496e6465784f66517565727945787072657373696f6e537570706f727465645a00156d49734e756c6c5175657279537570706f727465645a00166d4d6174636849645175657279537570706f727465645a00126d4e6f745175657279537570706f727465645a00116d4f725175657279537570706f727465645a00206d5061747465726e4d6174636849676e6f726543617365537570706f727465645a001b6d5061747465726e4d617463685175657279537570706f727465645a002d6d50726f70657274794f6645787072657373696f6e517565727945787072657373696f6e537570706f727465645a00216d50726f7065727479517565727945787072657373696f6e537570706f727465645a001b6d5265666572656e63656442795175657279537570706f727465645a001c6d5465787453656172636850726f7065727479537570706f727465645a00196d546578745365617263685175657279537570706f727465645a001c6d556e636f6e73747261696e65645175657279537570706f727465645b00126d54657874536561726368466f726d6174737400135b4c6a6176612f6c616e672f537472696e673b78700101010000010001010100010101010101010101000101757200135b4c6a6176612e6c616e672e537472696e673badd256e7e91d7b47020000787000000000")}
                                    ),
    new PropertyDescriptorImpl[] {
                               new PropertyDescriptorImpl("attributes",FormHandler.class,null,"attributes",null,"attributes",null,false,false,false,null,false,false,new Object[] {"atg.datamodel.IsCascadeDelete",Boolean.TRUE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.TRUE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.TRUE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.FALSE,"atg.datamodel.IsMultiValued",Boolean.TRUE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.FALSE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.DefaultValue",deserialize("aced0005737200116a6176612e7574696c2e486173684d61700507dac1c31660d103000246000a6c6f6164466163746f724900097468726573686f6c6478703f4000000000000c7708000000100000000078"),"atg.datamodel.TypeName","map","atg.datamodel.ComponentType",AttributeValue.class})
                              ,new PropertyDescriptorImpl("description",FormHandler.class,null,"description",null,"description",null,false,false,false,null,false,false,new Object[] {"atg.datamodel.IsCascadeDelete",Boolean.FALSE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.FALSE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.FALSE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.FALSE,"atg.datamodel.IsMultiValued",Boolean.FALSE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.FALSE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.TypeName","string"})
                              ,new PropertyDescriptorImpl("id",FormHandler.class,null,"id",null,"id",null,false,false,false,null,false,false,new Object[] {"atg.datamodel.IsCascadeDelete",Boolean.FALSE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.FALSE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.FALSE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.TRUE,"atg.datamodel.IsMultiValued",Boolean.FALSE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.FALSE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.TypeName","string"})
                              ,new PropertyDescriptorImpl("name",FormHandler.class,null,"name",null,"name",null,false,false,false,null,false,false,new Object[] {"atg.datamodel.IsCascadeDelete",Boolean.FALSE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.FALSE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.FALSE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.FALSE,"atg.datamodel.IsMultiValued",Boolean.FALSE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.FALSE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.TypeName","string"})
                              ,new PropertyDescriptorImpl("path",FormHandler.class,null,"path",null,"path",null,false,false,false,null,false,false,new Object[] {"atg.datamodel.IsCascadeDelete",Boolean.FALSE,"atg.datamodel.IsCascadeInsert",Boolean.FALSE,"atg.datamodel.IsCascadeUpdate",Boolean.FALSE,"atg.datamodel.IsCacheable",Boolean.TRUE,"atg.datamodel.IsCollectionOrMap",Boolean.FALSE,"atg.datamodel.IsDerived",Boolean.FALSE,"atg.datamodel.IsIdProperty",Boolean.FALSE,"atg.datamodel.IsMultiValued",Boolean.FALSE,"atg.datamodel.IsQueryable",Boolean.TRUE,"atg.datamodel.IsRequired",Boolean.FALSE,"atg.datamodel.IsReadable",Boolean.TRUE,"atg.datamodel.IsWritable",Boolean.TRUE,"atg.datamodel.TypeName","string"})

                             }
    );
  }
}
