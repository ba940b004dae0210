/*
 * Nested holder of named language entries, each a list of key/value string pairs; all members are
 * package-private.
 */
package com.norretra.ios.service.repository.model.resp;

import java.util.List;

public class LanguagesRespModell {

     List<Languages> languages;

     static class keyValue{
          String key;
          String value;
     }

     static class Languages{
          String name;
          List<keyValue> list;
     }


}
