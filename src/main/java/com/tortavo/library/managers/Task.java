package com.tortavo.library.managers;

//Unit of work for the TaskManagerLIFO.
public interface Task
{
	//Runs off the UI thread.
	public void load();

	//Runs on the UI thread once load has returned.
	public void display();
}
