// Stand-in for LG's IRBlaster SDK (a device, not present here): a field type only.
package com.lge.hardware.IRBlaster;

public class IRBlaster {
}
