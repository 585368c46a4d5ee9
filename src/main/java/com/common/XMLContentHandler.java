/*
 * A SAX handler that, on each "rate" element, copies its attributes into XMLLoad's static fields,
 * parsing tnum, ynum, creatRate and openRate as integers. A bad or missing number stops at that
 * attribute with its stack trace printed, leaving later fields unset.
 */
package com.common;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XMLContentHandler  extends DefaultHandler{

	String readXMLName;
	
	public XMLContentHandler(String fileName){
		
		this.readXMLName = fileName;
		
	}
	public void startElement(String uri,String localName,String qName,Attributes attributes) throws SAXException{

		try{
			
			// Only the qualified name is checked, so any other element is ignored, and a second
			// "rate" element overwrites the values from the first.
			if(qName.equals("rate")){
				
			   XMLLoad.trate=Integer.parseInt(attributes.getValue("tnum"));
			   XMLLoad.yrate=Integer.parseInt(attributes.getValue("ynum"));
			   XMLLoad.des=attributes.getValue("des");
			   XMLLoad.creatRate=Integer.parseInt(attributes.getValue("creatRate"));
			   XMLLoad.imgUrl=attributes.getValue("imgUrl");
			   XMLLoad.openRate=Integer.parseInt(attributes.getValue("openRate"));
			   XMLLoad.desName=attributes.getValue("desName");
			   
			   
			   
			   
			}
		}catch(Exception e){e.printStackTrace();}
	
	
	}
	


}
