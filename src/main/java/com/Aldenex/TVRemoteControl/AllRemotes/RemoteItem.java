/*
 * Holds a remote's name and group name as plain mutable fields.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

public class RemoteItem {
	private String name;
	private String groupName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
