package dsk.common.util;

import dsk.common.DSKException;
import dsk.common.objects.URLParameters;

public class URLParser {

  public static URLParameters parse(String url) throws DSKException {
    if (url == null){
      return null;
    }
    String protocol = ""; String server = ""; String port = "";
    String str = url;
    String[] strs = str.split("://");
    if (strs.length <= 2){
      if (strs.length == 2){
        protocol = strs[0];
        str = strs[1];
      } else {
        str = strs[0];
      }
    } else {
      return new URLParameters(protocol, server, port);
    }
    // "db:" gives server "db" because split drops the trailing empty piece. More than one colon
    // keeps only the protocol.
    strs = str.split(":");
    if (strs.length == 1){
      return new URLParameters(protocol, strs[0], port);
    } else
    if (strs.length <= 2){
      server = strs[0];
      if (strs.length == 2){
        port = strs[1];
      }
    } else {
      return new URLParameters(protocol, server, port);
    }
    return new URLParameters(protocol, server, port);
  }

}
