// Stand-in for the Tapjoy SDK's TJActionRequest: a parameter type only.
package com.tapjoy;

public class TJActionRequest {
}
