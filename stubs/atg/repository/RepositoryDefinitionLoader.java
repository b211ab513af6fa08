/*
 * Stand-in for the platform's repository definition files: reads a definition of item
 * descriptors and items, in this stand-in's own plain format, into an InMemoryRepository.
 *
 * The format. One statement per line. Blank lines and lines starting with '#' are skipped;
 * leading blanks are ignored. Words are separated by blanks.
 *
 *   descriptor <name> [super=<descriptor>] [display=<property>]
 *       Starts an item descriptor. super names an earlier descriptor: its super-type, whose
 *       properties it inherits. display names the property that holds an item's display name
 *       (inherited from the super-type when not given).
 *   attribute <key> <value ...>
 *       An attribute of the current descriptor (a value of its bean descriptor), e.g.
 *       "attribute icon folderIcon" or "attribute resourceBundle my.Resources". The value is
 *       the rest of the line. displayName, hidden and expert also set the bean descriptor's
 *       display name and flags; pluralDisplayName is the plural display name.
 *   property <name> <type> [multi] [<key>=<value> ...]
 *       A property of the current descriptor. type is one of string, int, long, double,
 *       boolean, date (values as yyyy-MM-dd), enum (a string limited to the '|'-separated
 *       list in the attribute values=...), or the name of an item descriptor of the file
 *       (the values are items of that type). multi makes the value a list, map a map from
 *       names to values of the type (elements given as name=value). The key=value
 *       pairs are attributes of the property, e.g. unique=true; writable=false makes it
 *       read-only, displayName=... names it.
 *   item <descriptor> <id>
 *       Adds an item.
 *   value <property> <value ...>
 *       A value of the current item: the rest of the line. Elements of a multi-valued
 *       property are separated by ','; an item is given by its id.
 *
 * Example:
 *
 *   descriptor document display=name
 *   attribute pluralDisplayName Documents
 *   property name string unique=true
 *   descriptor folder super=document
 *   property children document multi
 *   item folder root
 *   value name Root
 *   value children d1
 *   item document d1
 *   value name Welcome page
 */
package atg.repository;

import atg.adapter.gsa.GSAItemDescriptor;
import atg.adapter.gsa.GSAPropertyDescriptor;
import atg.adapter.gsa.StringEnumPropertyDescriptor;
import atg.beans.DynamicPropertyDescriptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a repository definition into an InMemoryRepository.
 */
public class RepositoryDefinitionLoader
{
  InMemoryRepository mRepository;
  GSAItemDescriptor mDescriptor;
  MutableRepositoryItem mItem;
  /** Properties of item types, resolved when every descriptor is known */
  List<GSAPropertyDescriptor> mItemProperties = new ArrayList<GSAPropertyDescriptor>();
  /** The items and their value lines, set when every item is known */
  List<Object[]> mValues = new ArrayList<Object[]>();

  public RepositoryDefinitionLoader(InMemoryRepository pRepository)
  {
    mRepository = pRepository;
  }

  /**
   * Reads pDefinition into the repository.
   */
  public void load(Reader pDefinition) throws IOException, RepositoryException
  {
    BufferedReader reader = new BufferedReader(pDefinition);
    int lineNumber = 0;
    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
      lineNumber++;
      line = line.trim();
      if (line.length() == 0 || line.startsWith("#"))
        continue;
      try {
        readLine(line.split("\\s+"), line);
      }
      catch (RuntimeException e) {
        throw new RepositoryException("line " + lineNumber + ": " + line, e);
      }
      catch (RepositoryException e) {
        throw new RepositoryException("line " + lineNumber + ": " + line, e);
      }
    }
    for (int i = 0; i < mItemProperties.size(); i++) {
      GSAPropertyDescriptor pd = mItemProperties.get(i);
      RepositoryItemDescriptor type = mRepository.getItemDescriptor(pd.getTypeName());
      if (pd.isMultiValued())
        pd.setComponentItemDescriptor(type);
      else
        pd.setPropertyItemDescriptor(type);
    }
    for (int i = 0; i < mValues.size(); i++) {
      MutableRepositoryItem item = (MutableRepositoryItem)mValues.get(i)[0];
      String[] words = (String[])mValues.get(i)[1];
      DynamicPropertyDescriptor pd = item.getItemDescriptor().getPropertyDescriptor(words[1]);
      if (pd == null)
        throw new RepositoryException("no property " + words[1] + " in " + item.getItemDescriptor());
      String text = (String)mValues.get(i)[2];
      if (Map.class.equals(pd.getPropertyType())) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        String[] elements = text.split(",");
        for (int j = 0; j < elements.length; j++) {
          String[] pair = elements[j].split("=", 2);
          map.put(pair[0].trim(), parseValue((GSAPropertyDescriptor)pd, pair[1].trim()));
        }
        item.setPropertyValue(pd.getName(), map);
      }
      else if (pd instanceof GSAPropertyDescriptor && ((GSAPropertyDescriptor)pd).isMultiValued()) {
        List<Object> list = new ArrayList<Object>();
        String[] elements = text.split(",");
        for (int j = 0; j < elements.length; j++)
          list.add(parseValue((GSAPropertyDescriptor)pd, elements[j].trim()));
        item.setPropertyValue(pd.getName(), list);
      }
      else
        item.setPropertyValue(pd.getName(), parseValue((GSAPropertyDescriptor)pd, text));
    }
  }

  void readLine(String[] pWords, String pLine) throws RepositoryException
  {
    String keyword = pWords[0];
    if ("descriptor".equals(keyword)) {
      mDescriptor = new GSAItemDescriptor(mRepository, pWords[1]);
      for (int i = 2; i < pWords.length; i++) {
        String[] pair = pWords[i].split("=", 2);
        if ("super".equals(pair[0])) {
          GSAItemDescriptor superType = (GSAItemDescriptor)mRepository.getItemDescriptor(pair[1]);
          mDescriptor.setSuperTypeDescriptor(superType);
          DynamicPropertyDescriptor[] pds = superType.getPropertyDescriptors();
          for (int j = 0; j < pds.length; j++)
            mDescriptor.addPropertyDescriptor(pds[j]);
        }
        else if ("display".equals(pair[0]))
          mDescriptor.setItemDisplayNameProperty(pair[1]);
        else
          throw new RepositoryException("unknown word " + pWords[i]);
      }
      mRepository.addItemDescriptor(mDescriptor);
    }
    else if ("attribute".equals(keyword))
      readAttribute(pWords[1], rest(pLine, 2));
    else if ("property".equals(keyword))
      readProperty(pWords);
    else if ("item".equals(keyword)) {
      mItem = mRepository.createItem(pWords[2], pWords[1]);
      mRepository.addItem(mItem);
    }
    else if ("value".equals(keyword))
      mValues.add(new Object[] { mItem, pWords, rest(pLine, 2) });
    else
      throw new RepositoryException("unknown statement " + keyword);
  }

  /**
   * The rest of pLine after its first pWords words.
   */
  static String rest(String pLine, int pWords)
  {
    String[] parts = pLine.split("\\s+", pWords + 1);
    return (parts.length > pWords) ? parts[pWords] : "";
  }

  void readAttribute(String pKey, String pValue)
  {
    mDescriptor.getBeanDescriptor().setValue(pKey, pValue);
    if ("displayName".equals(pKey))
      mDescriptor.getBeanDescriptor().setDisplayName(pValue);
    else if ("hidden".equals(pKey))
      mDescriptor.getBeanDescriptor().setHidden(Boolean.parseBoolean(pValue));
    else if ("expert".equals(pKey))
      mDescriptor.getBeanDescriptor().setExpert(Boolean.parseBoolean(pValue));
  }

  void readProperty(String[] pWords)
  {
    String type = pWords[2];
    GSAPropertyDescriptor pd = "enum".equals(type) ? new StringEnumPropertyDescriptor(pWords[1])
      : new GSAPropertyDescriptor(pWords[1]);
    pd.setTypeName(type);
    Class typeClass = "enum".equals(type) ? String.class : GSAPropertyDescriptor.getClassFromDataTypeName(type);
    if (typeClass == null) {
      typeClass = RepositoryItem.class;
      mItemProperties.add(pd);
    }
    pd.setPropertyType(typeClass);
    for (int i = 3; i < pWords.length; i++) {
      if ("multi".equals(pWords[i]) || "map".equals(pWords[i])) {
        pd.setMultiValued(true);
        pd.setPropertyType("map".equals(pWords[i]) ? Map.class : List.class);
        pd.setComponentPropertyType(typeClass);
        continue;
      }
      String[] pair = pWords[i].split("=", 2);
      pd.setValue(pair[0], pair[1]);
      if ("writable".equals(pair[0]))
        pd.setWritable(Boolean.parseBoolean(pair[1]));
      else if ("displayName".equals(pair[0]))
        pd.setDisplayName(pair[1]);
      else if ("values".equals(pair[0]) && pd instanceof StringEnumPropertyDescriptor)
        ((StringEnumPropertyDescriptor)pd).setEnumeratedValues(pair[1].split("\\|"));
    }
    mDescriptor.addPropertyDescriptor(pd);
  }

  Object parseValue(GSAPropertyDescriptor pDescriptor, String pText) throws RepositoryException
  {
    String type = pDescriptor.getTypeName();
    if ("int".equals(type))
      return Integer.valueOf(pText);
    if ("long".equals(type))
      return Long.valueOf(pText);
    if ("double".equals(type))
      return Double.valueOf(pText);
    if ("boolean".equals(type))
      return Boolean.valueOf(pText);
    if ("date".equals(type)) {
      try {
        return new SimpleDateFormat("yyyy-MM-dd").parse(pText);
      }
      catch (ParseException e) {
        throw new RepositoryException(e);
      }
    }
    if ("string".equals(type) || "enum".equals(type))
      return pText;
    RepositoryItem item = mRepository.getItem(pText, type);
    if (item == null)
      throw new RepositoryException("no item " + type + ":" + pText);
    return item;
  }
}
